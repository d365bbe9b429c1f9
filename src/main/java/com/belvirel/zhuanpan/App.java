/*
 * Sets up app-wide services when the process starts, and seeds the local database with three
 * sample themes on first launch. onCreate stores the instance in a static field first. It then
 * initializes permissions, swipe-back, HTTP, the LitePal database and Umeng analytics pre-init,
 * and only after that starts seeding, which relies on both the static instance and an initialized
 * LitePal. Seeding runs on its own thread and is gated by a boolean in the "Zhuti" preferences, so
 * later launches skip it. Each theme row gets a millisecond timestamp as its sysId, and its
 * content rows point back to it through ztSysId.
 */
package com.belvirel.zhuanpan;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import com.belvirel.zhuanpan.ad.AdConfig;
import com.belvirel.zhuanpan.entity.ZhutiContent;
import com.belvirel.zhuanpan.entity.ZhutiEntity;
import com.belvirel.zhuanpan.util.RxHttpManager;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Set in onCreate and null until then, so getContext must not be relied on before the
     * application is created.
     */
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        XXPermissions.setScopedStorage(true);
        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        LitePal.initialize(this);
        UMConfigure.preInit(this, AdConfig.UmengId, getString(R.string.channel));
        initZhuti();
    }

    public String getImgPath() {
        // Path of the app's external "img" files directory with a trailing slash, so callers can
        // append a file name directly; MainActivity creates the directory if it is absent.
        return getExternalFilesDir("img").getPath() + "/";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex right after the base context is attached, so classes in secondary dex
        // files can be loaded before onCreate runs.
        MultiDex.install(this);
    }


    private void initZhuti() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                App context = App.getContext();
                SharedPreferences sp = context.getSharedPreferences("Zhuti", Context.MODE_PRIVATE);
                if (sp.getBoolean("ZhutiFisrt", true)) {
                    // The flag is cleared before any row is written, so seeding is attempted once
                    // per install even if it stops partway.
                    sp.edit().putBoolean("ZhutiFisrt", false).apply();

                    //主题1
                    ZhutiEntity zhutiEntity1 = new ZhutiEntity();
                    zhutiEntity1.setTitle("去哪里玩");
                    zhutiEntity1.setSysId(System.currentTimeMillis());
                    zhutiEntity1.save();

                    String[] qnds = new String[]{"北京", "上海", "广州", "深圳", "西藏", "西安", "长沙"};
                    for (String p : qnds) {
                        ZhutiContent zhutiContent = new ZhutiContent();
                        zhutiContent.setZtSysId(zhutiEntity1.getSysId());
                        zhutiContent.setContent(p);
                        zhutiContent.save();
                    }

                    try {
                        // Sleeping 10 ms makes the next currentTimeMillis() differ from this
                        // theme's sysId, so two themes cannot share an id and mix their content
                        // rows.
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                    //主题2
                    ZhutiEntity zhutiEntity2 = new ZhutiEntity();
                    zhutiEntity2.setTitle("大冒险");
                    zhutiEntity2.setSysId(System.currentTimeMillis());
                    zhutiEntity2.save();

                    String[] dmxs = new String[]{"交杯酒","男女互换衣服","找陌生人搭讪","跟室友表白"};
                    for (String p : dmxs) {
                        ZhutiContent zhutiContent = new ZhutiContent();
                        zhutiContent.setZtSysId(zhutiEntity2.getSysId());
                        zhutiContent.setContent(p);
                        zhutiContent.save();
                    }

                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                    //主题3
                    ZhutiEntity zhutiEntity3 = new ZhutiEntity();
                    zhutiEntity3.setTitle("真心话");
                    zhutiEntity3.setSysId(System.currentTimeMillis());
                    zhutiEntity3.save();

                    String[] zxhs = new String[]{"初吻几岁","做过最刺激的事","谈过几个对象","做过最后悔的事情是什么"};
                    for (String p : zxhs) {
                        ZhutiContent zhutiContent = new ZhutiContent();
                        zhutiContent.setZtSysId(zhutiEntity3.getSysId());
                        zhutiContent.setContent(p);
                        zhutiContent.save();
                    }
                }
            }
        })
                .start();

    }


}
