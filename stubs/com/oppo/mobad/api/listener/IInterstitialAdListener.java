/*
 * Stand-in for the OPPO mobile ad SDK, which no registry serves: the interstitial's callbacks.
 */
package com.oppo.mobad.api.listener;

public interface IInterstitialAdListener {
    void onAdShow();

    void onAdFailed(String errMsg);

    void onAdReady();

    void onAdClick();

    void onAdClose();
}
