/*
 * Runs the statistics config update task directly and checks three things. An out-of-date stored
 * time is replaced and the running flag is cleared. A recent time is left alone, with a log line
 * saying so. The flag is cleared even when the task throws. The test sits in package
 * com.oppo.acs.st so it can reach the package-private flag STManager.d.
 */
package com.oppo.acs.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.oppo.acs.st.c.k;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UpdateConfigTaskTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private Context app;
    private SharedPreferences configs;

    @Before
    public void waitForTheUpdateTheAppStarted() throws InterruptedException {
        // App start launched an update on another thread; this waits up to about 5 seconds for it
        // to clear the flag, so it cannot rewrite the stored time during a test.
        for (int i = 0; i < 500 && STManager.d.get(); i++) {
            Thread.sleep(10);
        }
        app = RuntimeEnvironment.getApplication();
        configs = app.getSharedPreferences(k.PREFS, Context.MODE_PRIVATE);
    }

    @Test
    public void outOfDateConfigsAreUpdated() {
        // Two days is past the one-day limit in STManager.needToUpdate, so an update is due.
        long twoDaysAgo = System.currentTimeMillis() - 2 * DAY;
        configs.edit().putLong(k.LAST_UPDATE, twoDaysAgo).commit();
        // The flag is set as updateConfigs would set it before starting the task, so its clearing
        // can be observed.
        STManager.d.set(true);

        new UpdateConfigTask(new STManager(), app, app).run();

        assertTrue(configs.getLong(k.LAST_UPDATE, 0) > twoDaysAgo);
        assertFalse(STManager.d.get());
    }

    @Test
    public void upToDateConfigsAreLeftAndThatIsLogged() {
        // An hour is under the one-day limit, so no update is due.
        long anHourAgo = System.currentTimeMillis() - DAY / 24;
        configs.edit().putLong(k.LAST_UPDATE, anHourAgo).commit();

        new UpdateConfigTask(new STManager(), app, app).run();

        assertEquals(anHourAgo, configs.getLong(k.LAST_UPDATE, 0));
        assertTrue(ShadowLog.getLogsForTag(STManager.a).stream()
                .anyMatch(log -> log.msg.equals("don't need update st configs.")));
    }

    @Test
    public void theFlagIsClearedEvenWhenTheCheckThrows() {
        STManager.d.set(true);

        // A null context makes the task throw NullPointerException; the flag must still end up
        // cleared.
        assertThrows(NullPointerException.class, () -> new UpdateConfigTask(new STManager(), null, null).run());

        assertFalse(STManager.d.get());
    }
}
