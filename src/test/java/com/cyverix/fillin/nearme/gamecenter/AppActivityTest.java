/*
 * Checks under Robolectric that the game activity runs its banner, interstitial and rewarded video
 * ads and the game-center exit, all through the stub SDKs. Each test sets up the activity and
 * calls its static entry points. It then drains the main looper with idle(), because the stub ads
 * post every listener answer there instead of calling back inside the call. Results are read back
 * by counting log lines by tag and text, so the tests depend on the exact tags and messages the
 * activity and the stubs write.
 */
package com.cyverix.fillin.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nearme.game.sdk.GameCenterSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void theGameScreenStartsItsAds() {
        AppActivity game = Robolectric.setupActivity(AppActivity.class);

        assertNotNull(GameCenterSDK.getInstance());
        ViewGroup content = game.findViewById(android.R.id.content);
        // The banner is taken as the last child of the content frame, so it must be added after
        // the game's own layout.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // These counts come with no idle() call, so they rely on setupActivity having already
        // delivered the posted load answers.
        assertEquals(1, count("IBannerAdListener", "onAdReady"));
        assertEquals(1, count("IInterstitialAdListener", "onAdReady"));
        // This is the video's load-success log line; a count of 1 means exactly one video load has
        // happened so far.
        assertEquals(1, count("OppoAds", "请求视频广告成功"));
    }

    @Test
    public void showInterAdFromAnotherThreadShowsTheInterstitialWhichLoadsAgainWhenClosed() throws Exception {
        Robolectric.setupActivity(AppActivity.class);

        // The call is made off the main thread. The join comes before idle() so that whatever the
        // call posts is queued before the looper drains.
        Thread game = new Thread(AppActivity::showInterAd);
        game.start();
        game.join();
        idle();

        // The latest dialog is the stub interstitial's AlertDialog, shown only after the looper
        // has run.
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        assertEquals(1, count("IInterstitialAdListener", "onAdShow"));

        ((AlertDialog) interstitial).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Closing dismisses the dialog, and the stub posts onAdClose from the dismiss listener, so
        // the looper must run again before the reload is counted.
        idle();
        assertFalse(interstitial.isShowing());
        // 2 = the load at start plus one more after the close.
        assertEquals(2, count("IInterstitialAdListener", "onAdReady"));
    }

    @Test
    public void aCompletedVideoRewardsTheGameAndLoadsTheNext() {
        Robolectric.setupActivity(AppActivity.class);

        // A loaded stub video posts its start and then its completion; nothing plays.
        AppActivity.showVideoAd();
        idle();

        assertEquals(1, count("cocos2d-x", "video reward granted"));
        // 2 = the load at start plus the reload after completion.
        assertEquals(2, count("OppoAds", "请求视频广告成功"));
    }

    @Test
    public void aVideoClosedEarlyGivesNoRewardButLoadsTheNext() {
        AppActivity game = Robolectric.setupActivity(AppActivity.class);

        // The close callback is called directly because the stub video never closes early.
        game.onVideoPlayClose(5);
        idle();

        assertEquals(0, count("cocos2d-x", "video reward granted"));
        assertEquals(2, count("OppoAds", "请求视频广告成功"));
    }

    @Test
    public void exitMyGameEndsTheProcessThroughTheGameCenter() {
        AppActivity game = Robolectric.setupActivity(AppActivity.class);

        // The stub game center confirms the exit at once, and its exit helper finishes the
        // activity and kills the process.
        AppActivity.exitMyGame();
        idle();

        assertTrue(game.isFinishing());
        // ShadowProcess only records the kill, so the test JVM keeps running.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void destroyingTheGameScreenEndsItsAds() {
        // The controller is kept so that destroy can be driven after the ads are up.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        View banner = content.getChildAt(content.getChildCount() - 1);
        AppActivity.showInterAd();
        // This idle is needed so the interstitial dialog exists before it is captured.
        idle();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        // No idle follows, so the video's start and completion answers are still queued when
        // destroy runs.
        AppActivity.showVideoAd();

        controller.destroy();
        idle();

        assertNull(banner.getParent());
        assertFalse(interstitial.isShowing());
        // The queued completion must not pay a reward, because the stub drops every answer posted
        // after destroyAd.
        assertEquals(0, count("cocos2d-x", "video reward granted"));
    }

    private static void idle() {
        // Runs every task on the main looper that is due now, including tasks those tasks post, so
        // chains of posted answers complete.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long count(String tag, String text) {
        // This is a substring match, so longer messages that contain the text also count.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }
}
