/*
 * Shows a feedback screen whose submit button displays a thank-you toast and closes the screen.
 */
package com.belvirel.zhuanpan.activty;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvirel.zhuanpan.R;
import com.belvirel.zhuanpan.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected void init() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @OnClick(R.id.submit)
    public void onClick(View view){
        Toast.makeText(this,"谢谢您的反馈",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }
}
