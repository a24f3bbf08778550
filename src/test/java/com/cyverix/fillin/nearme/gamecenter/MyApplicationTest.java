/*
 * Checks that starting the app initializes the ad SDK with the app id, and that the SDK's
 * background statistics update stores its time in shared preferences.
 */
package com.cyverix.fillin.nearme.gamecenter;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.oppo.acs.st.c.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void theAppStartsTheAdSdkWhichUpdatesItsStatisticsConfigs() throws InterruptedException {
        // Robolectric has created MyApplication from the manifest before the test.
        assertTrue(ShadowLog.getLogsForTag("MobAd").stream().anyMatch(log -> log.msg.contains(Constants.APP_ID)));

        SharedPreferences configs = RuntimeEnvironment.getApplication().getSharedPreferences(k.PREFS, Context.MODE_PRIVATE);
        // The update runs on its own thread, so this polls at most 500 times at 10 ms, about 5
        // seconds, until a non-zero time appears.
        for (int i = 0; i < 500 && configs.getLong(k.LAST_UPDATE, 0) == 0; i++) {
            Thread.sleep(10);
        }
        assertTrue(configs.getLong(k.LAST_UPDATE, 0) > 0);
    }
}
