package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics, which is not rebuilt: it collects and sends nothing.
 */
public class UMConfigure {

    public static void preInit(Context context, String appKey, String channel) {
    }
}
