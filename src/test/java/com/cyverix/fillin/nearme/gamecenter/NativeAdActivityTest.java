/*
 * Tests the native-ad screen. When opened from the game through showNativeAd, it is expected to
 * render the stub's single valid ad, where any of four areas reports one click and finishes the
 * page. When the load fails, the page finishes with the interstitial shown. An empty list or an
 * invalid ad must leave the ad hidden, with only close working. Helpers look views up by resource
 * name, as the activity does, and build fake ad data with a dynamic proxy.
 */
package com.cyverix.fillin.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.oppo.mobad.api.params.INativeAdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NativeAdActivityTest {
    /**
     * These are the four views that must each count as a click on the ad.
     */
    private static final String[] AD_AREAS = {"app_layout", "website_ad_layout", "app_bg", "install_btn"};

    @Test
    public void showNativeAdShowsTheAdAndAClickOnItReportsAndCloses() {
        AppActivity game = Robolectric.setupActivity(AppActivity.class);
        for (String area : AD_AREAS) {
            // A fresh page is opened each round, because a click finishes the one before it.
            NativeAdActivity page = openFrom(game);
            assertEquals(View.VISIBLE, view(page, "app_layout").getVisibility());
            // The stub titles its ad "Ad " plus the position id, so this proves the activity
            // loaded with Constants.NATIVE_POS_ID.
            assertEquals("Ad " + Constants.NATIVE_POS_ID, text(page, "app_title_view"));
            assertFalse(text(page, "app_desc_view").isEmpty());

            // The log is cleared so that only this round's click report is counted.
            ShadowLog.reset();
            view(page, area).performClick();
            assertTrue(page.isFinishing());
            assertEquals(1, ShadowLog.getLogsForTag("MobAd").stream().filter(log -> log.msg.endsWith("click reported")).count());
        }
    }

    @Test
    public void aLoadFailureShowsTheInterstitialOverTheGameAndCloses() {
        AppActivity game = Robolectric.setupActivity(AppActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the stub load answers onAdFailed instead of an ad.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        NativeAdActivity page = openFrom(game);
        // The failure is a posted answer, so the looper must run before the outcome is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anInvalidAdOrAnEmptyListKeepsTheAdHiddenWithOnlyCloseWorking() {
        // Both answers must act as "no ad"; the raw List cast below is needed only because they
        // are held as Object.
        for (Object answer : new Object[] {Collections.emptyList(), Collections.singletonList(ad(false))}) {
            // The page is only created, and the answer is fed straight to onAdSuccess instead of
            // coming from the stub.
            NativeAdActivity page = Robolectric.buildActivity(NativeAdActivity.class).create().get();

            page.onAdSuccess((java.util.List) answer);

            assertEquals(View.INVISIBLE, view(page, "app_layout").getVisibility());
            view(page, "install_btn").performClick();
            // The install button must not close the page while no ad is shown.
            assertFalse(page.isFinishing());
            view(page, "close").performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void aMissingTitleOrDescriptionShowsEmpty() {
        // A valid ad whose title and description are null must show empty text rather than fail.
        NativeAdActivity page = Robolectric.buildActivity(NativeAdActivity.class).create().get();

        page.onAdSuccess(Collections.singletonList(ad(true)));

        assertEquals(View.VISIBLE, view(page, "app_layout").getVisibility());
        assertEquals("", text(page, "app_title_view"));
        assertEquals("", text(page, "app_desc_view"));
    }

    /** Plays the game's part: it asks for the native-ad screen, which is then started. */
    private static NativeAdActivity openFrom(AppActivity game) {
        AppActivity.showNativeAd();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(NativeAdActivity.class.getName(), intent.getComponent().getClassName());
        // The page is built from the intent the game started, so anything the game put in it
        // reaches the page.
        return Robolectric.buildActivity(NativeAdActivity.class, intent).setup().get();
    }

    /** Plays the SDK's part: an ad with no title, description or images. */
    private static INativeAdData ad(boolean valid) {
        // The proxy returns the given validity for isAdValid and null for every other call,
        // including the void show and click reports.
        return (INativeAdData) Proxy.newProxyInstance(INativeAdData.class.getClassLoader(),
                new Class<?>[] {INativeAdData.class},
                (proxy, method, args) -> method.getName().equals("isAdValid") ? valid : null);
    }

    /** The activity looks its views up by name, so the test does too. */
    private static View view(NativeAdActivity page, String name) {
        // getIdentifier gives 0 for a name missing from the resources, so a misspelled name finds
        // no view.
        return page.findViewById(page.getResources().getIdentifier(name, "id", page.getPackageName()));
    }

    private static String text(NativeAdActivity page, String name) {
        // This assumes the named view is a TextView; any other view throws ClassCastException.
        return ((TextView) view(page, name)).getText().toString();
    }
}
