/*
 * Stand-in for the OPPO mobile ad SDK, which no registry serves: the banner, a blue placeholder that
 * says "Ad".
 */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.oppo.mobad.api.listener.IBannerAdListener;

public class BannerAd extends StubAd {
    private final View adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        super(activity);
        adView = placeholder("Ad", Color.rgb(0x15, 0x65, 0xC0));
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        String failure = loadFailure();
        if (failure != null) {
            answer(() -> listener.onAdFailed(failure));
            return;
        }
        answer(listener::onAdReady);
        answer(listener::onAdShow);
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        remove(adView);
    }
}
