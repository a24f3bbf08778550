/*
 * Initializes the ad SDK once per process with debug off and the app id from Constants.
 * Application.onCreate runs before any activity, so this happens before an ad is created.
 */
package com.cyverix.fillin.nearme.gamecenter;

import android.app.Application;

import com.oppo.mobad.api.InitParams;
import com.oppo.mobad.api.MobAdManager;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        initSdk();
    }

    public void initSdk() {
        InitParams initParams = new InitParams.Builder().setDebug(false).build();
        MobAdManager.getInstance().init(this, Constants.APP_ID, initParams);
    }
}
