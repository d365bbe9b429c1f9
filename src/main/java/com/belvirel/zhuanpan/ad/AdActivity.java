package com.belvirel.zhuanpan.ad;

import android.view.ViewGroup;

import com.belvirel.zhuanpan.base.BaseActivity;

/**
 * Stand-in for the ad network's banners, which are not rebuilt: the screens keep their banner
 * containers, and they stay empty.
 */
public abstract class AdActivity extends BaseActivity {

    public void showSecondPageAd_TwoBanner(ViewGroup bannerView, ViewGroup bannerView2) {
    }
}
