package com.belvirel.zhuanpan.ad;

/**
 * Stand-in for the ad and analytics settings: the ad network is not rebuilt, so nothing here
 * turns on an ad that shows.
 */
public class AdConfig {
    public static String UmengId = "";
    public static boolean adDisable = false;
    /**
     * 2 loads the full-screen video on the main screen.
     */
    public static int vacation = 2;
}
