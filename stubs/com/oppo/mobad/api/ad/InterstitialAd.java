/*
 * Stand-in for the OPPO mobile ad SDK, which no registry serves: the interstitial, shown as a plain
 * dialog that says "Ad" with a close button.
 */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.app.AlertDialog;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends StubAd {
    private IInterstitialAdListener listener;
    private boolean loaded;
    private AlertDialog dialog;

    public InterstitialAd(Activity activity, String posId) {
        super(activity);
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String failure = loadFailure();
        loaded = failure == null;
        answer(loaded ? listener::onAdReady : () -> listener.onAdFailed(failure));
    }

    public void showAd() {
        if (!loaded) {
            answer(() -> listener.onAdFailed("no ad loaded"));
            return;
        }
        loaded = false;
        dialog = new AlertDialog.Builder(context)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(d -> answer(listener::onAdClose))
                .show();
        answer(listener::onAdShow);
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
