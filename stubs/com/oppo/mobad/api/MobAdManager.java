/*
 * Stand-in for the OPPO mobile ad SDK, which no registry serves: its entry point. Initializing it
 * starts the statistics config update, as the SDK does.
 */
package com.oppo.mobad.api;

import android.content.Context;
import android.util.Log;

import com.oppo.acs.st.STManager;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();
    private final STManager stManager = new STManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams initParams) {
        Log.d("MobAd", "init appId=" + appId + " debug=" + initParams.debug);
        stManager.updateConfigs(context);
    }
}
