package com.belvirel.zhuanpan.ad;

import android.app.Activity;

/**
 * Stand-in for the ad network's full-screen video, which is not rebuilt: it loads and shows
 * nothing.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        return this;
    }

    public void loadFullVideoAd(boolean show) {
    }
}
