package com.belvirel.zhuanpan.util;

import android.app.Application;

/**
 * Sets up the app's HTTP requests. The app sends none, so there is nothing to set up.
 */
public class RxHttpManager {

    public static void init(Application application) {
    }
}
