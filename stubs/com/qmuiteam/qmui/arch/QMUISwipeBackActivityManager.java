package com.qmuiteam.qmui.arch;

import android.app.Application;

/**
 * Stand-in for QMUI's arch module, which is not served. No screen of the app swipes back, so there
 * is no activity stack to keep.
 */
public class QMUISwipeBackActivityManager {

    public static void init(Application application) {
    }
}
