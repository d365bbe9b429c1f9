/*
 * Builds the main screen: a bottom bar of three tabs linked to a non-swipeable pager of three
 * fragments, plus banner and optional full-screen video ads. init runs its steps in order. Tabs
 * are added before pages so that setupWithViewPager attaches the existing tabs. The image
 * directory is then created on a background thread, and ads are requested last. Tab order and
 * fragment order must match, since the tab segment maps each tab index to the same pager position.
 */
package com.belvirel.zhuanpan;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belvirel.zhuanpan.ad.AdActivity;
import com.belvirel.zhuanpan.ad.AdConfig;
import com.belvirel.zhuanpan.ad.AdManager;
import com.belvirel.zhuanpan.adapter.FragmentAdapter;
import com.belvirel.zhuanpan.base.BaseFragment;
import com.belvirel.zhuanpan.fragment.HomeFragment;
import com.belvirel.zhuanpan.fragment.SettingFragment;
import com.belvirel.zhuanpan.fragment.Tab2Fragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends AdActivity {

    /**
     * Fragments in tab order: index 0 home, 1 Tab2, 2 settings.
     */
    private ArrayList<BaseFragment> mPages;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    @Override
    protected void init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();
        initDir();
        showDialogAd();
    }

    private void showDialogAd(){
        // Nothing ad-related runs when ads are disabled, banners included.
        if(AdConfig.adDisable)return;
        // A full-screen video ad is loaded only when AdConfig.vacation equals 2; banners are shown
        // either way.
        if (AdConfig.vacation == 2){
            AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        }
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView1));
    }

    private void initDir() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(App.getContext().getImgPath());
                if (!file.exists()) {
                    // mkdirs also creates any missing parent directories.
                    file.mkdirs();
                }
            }
        }).start();
    }

    private QMUITab getTab(String name, int normalRes, int selectRes) {
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // Same 13sp size for normal and selected text, and icon scale 1, so the selected tab does
        // not grow.
        builder.setSelectedIconScale(1f)
                .setTextSize(QMUIDisplayHelper.sp2px(activity, 13), QMUIDisplayHelper.sp2px(activity, 13))
                .setDynamicChangeIconColor(false);
        return builder.setNormalDrawable(ContextCompat.getDrawable(this, normalRes))
                .setSelectedDrawable(ContextCompat.getDrawable(this, selectRes))
                .setText(name)
                .setColor(Color.parseColor("#A7A7A7"), Color.parseColor("#FF822E"))
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(activity);
    }

    private void initTabs() {
        // Swiping is off, so pages change only through the tab bar.
        viewPager.setSwipeable(false);
        tabSegment.addTab(getTab("选择主题", R.mipmap.tab1_normal, R.mipmap.tab1_select));
        tabSegment.addTab(getTab("小决定", R.mipmap.tab2_normal, R.mipmap.tab2_select));
        tabSegment.addTab(getTab("个人中心", R.mipmap.tabme_normal, R.mipmap.tabme_select));
        tabSegment.notifyDataChanged();
    }

    private void initPages() {
        mPages = new ArrayList<>();
        mPages.add(new HomeFragment());
        mPages.add(new Tab2Fragment());
        mPages.add(new SettingFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mPages));
        // false keeps the tabs added in initTabs instead of building tabs from adapter titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

}
