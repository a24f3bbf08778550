/*
 * Tests the splash screen, which asks for four permissions whose answers decide whether the splash
 * ad is fetched; every path ends by starting the game activity and finishing. Other tests cover an
 * offline start that asks nothing, a dismissal while paused that waits for resume, back and home
 * keys being swallowed, and the ad view being removed on destroy. answer() plays the player on the
 * permission screen, splashAdShown() drains the looper and looks for the ad's onAdShow log, and
 * assertGameOpened() checks that the next started activity is the game.
 */
package com.cyverix.fillin.nearme.gamecenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The order matters: answer() pairs results with these entries by index, and the first test
     * expects the request in exactly this order.
     */
    private static final String[] ASKED = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    @Test
    public void allowedPermissionsShowTheSplashAdThenOpenTheGame() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertArrayEquals(ASKED, shadowOf(splash).getLastRequestedPermission().requestedPermissions);

        answer(splash, GRANTED, GRANTED, GRANTED, GRANTED);

        assertTrue(splashAdShown());
        assertGameOpened(splash);
    }

    @Test
    public void phoneStateAndStorageDecideWhetherTheAdIsFetched() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Phone state and storage granted with calendar and location denied still fetches the ad,
        // so the last two do not decide it.
        answer(splash, GRANTED, GRANTED, DENIED, DENIED);
        assertTrue(splashAdShown());
        assertGameOpened(splash);

        // This clears the first run's onAdShow line so that splashAdShown() sees only the second
        // run.
        ShadowLog.reset();
        splash = Robolectric.setupActivity(SplashActivity.class);
        // Storage denied on its own is enough to skip the ad, yet the game still opens.
        answer(splash, GRANTED, DENIED, GRANTED, GRANTED);
        assertFalse(splashAdShown());
        assertGameOpened(splash);
    }

    @Test
    public void offlineGoesToTheGameAtOnceWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the splash is expected to skip both the permission request and
        // the ad.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertFalse(splashAdShown());
        assertGameOpened(splash);
    }

    @Test
    public void aDismissalWhilePausedWaitsForResume() {
        // Nothing is granted, so after setup the activity waits on its permission request.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        shadowOf(splash).getNextStartedActivity(); // the permission screen
        controller.pause();

        splash.onAdDismissed();
        // A dismissal that arrives while paused must not start the game yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        controller.resume();
        assertGameOpened(splash);
    }

    @Test
    public void backAndHomeAreSwallowed() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        // Returning true means the key was consumed; the splash must also stay open.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void destroyingTheSplashEndsItsAd() {
        // With every permission already granted, setup alone puts the splash ad up, with no call
        // to answer().
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount()); // the layout, and the splash ad over it

        controller.destroy();

        // Destroy must remove the ad view and leave only the layout.
        assertEquals(1, content.getChildCount());
    }

    /** Plays the player's part in the permission screen. */
    private static void answer(SplashActivity splash, int... results) {
        // The permission request also shows up as a started activity; taking it here lets
        // assertGameOpened read the game's intent.
        shadowOf(splash).getNextStartedActivity(); // the permission screen
        // results is indexed along ASKED, so it needs at least four entries or this throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ASKED.length; i++) {
            if (results[i] == GRANTED) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED[i]);
            } else {
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(ASKED[i]);
            }
        }
        // The shadow application's grants are set first, so any permission check during the
        // callback agrees with the results passed here.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, ASKED, results);
    }

    private static boolean splashAdShown() {
        shadowOf(Looper.getMainLooper()).idle();
        // The message must equal "onAdShow" exactly; containing it is not enough.
        return ShadowLog.getLogsForTag("OppoAds").stream().anyMatch(log -> log.msg.equals("onAdShow"));
    }

    private static void assertGameOpened(Activity splash) {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity gives null when nothing was started, so a missing game start
        // fails here with a NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
