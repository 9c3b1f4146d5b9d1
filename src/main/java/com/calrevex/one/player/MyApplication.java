/*
 * Process start-up. It readies the utility and LitePal libraries, and gives the install a random
 * device id the first time it runs.
 */
package com.calrevex.one.player;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.litepal.LitePal;

import java.util.UUID;

public class MyApplication extends Application {
    /** Customer-service contacts from the server's init config. */
    public static String customerQq;
    public static String customerWeChatUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        LitePal.initialize(this);
        // An absent key reads as empty, so the id is made once and kept in shared preferences
        // until the app data is cleared.
        if (SPUtils.getInstance().getString("device_id").isEmpty()) {
            SPUtils.getInstance().put("device_id", UUID.randomUUID().toString());
        }
    }
}
