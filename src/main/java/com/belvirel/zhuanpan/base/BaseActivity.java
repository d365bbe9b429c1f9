/*
 * Base for the app's screens. onCreate sets the layout from getContentViewId, binds ButterKnife
 * views and then calls init, so subclasses set up their views in init with the layout already in
 * place. It also shows short tip dialogs that close themselves after 1.5 s.
 */
package com.belvirel.zhuanpan.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the screen's layout, binds its ButterKnife views, then hands over to init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The screen itself, for calls that need an Activity or a Context.
     */
    protected BaseActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getContentViewId());
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        // init runs last, after activity is set and the views are bound, so it can use both.
        init();
    }

    protected abstract void init();

    protected abstract int getContentViewId();

    public void showErrorTip(View view, String tip) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, tip);
    }

    public void showSuccessTip(View view, String tip) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, tip);
    }

    private void showTip(View view, int iconType, String tip) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(tip)
                .create();
        dialog.show();
        // The dismiss is posted to the given view's queue to run 1500 ms later; the view only
        // provides the timer.
        view.postDelayed(dialog::dismiss, 1500);
    }
}
