/*
 * Shows a static about screen with a titled top bar whose back button closes it.
 */
package com.belvirel.zhuanpan.activty;

import android.widget.TextView;

import butterknife.BindView;

import com.belvirel.zhuanpan.R;
import com.belvirel.zhuanpan.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The version label is a fixed literal rather than read from build settings.
        tvVersion.setText("V2.2");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }
}
