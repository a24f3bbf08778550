/*
 * Stand-in for the OPPO mobile ad SDK, which no registry serves: the splash ad. Constructing it
 * fetches it; filled, it shows an orange placeholder with the title and description over the
 * activity, then is dismissed.
 */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

public class SplashAd extends StubAd {
    private View adView;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        super(activity);
        String failure = loadFailure();
        if (failure != null) {
            answer(() -> listener.onAdFailed(failure));
            return;
        }
        adView = placeholder(params.title + "\n" + params.desc, Color.rgb(0xE6, 0x51, 0x00));
        activity.addContentView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        answer(listener::onAdShow);
        answer(listener::onAdDismissed);
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        remove(adView);
    }
}
