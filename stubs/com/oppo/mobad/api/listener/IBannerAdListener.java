/*
 * Stand-in for the OPPO mobile ad SDK, which no registry serves: the banner's callbacks.
 */
package com.oppo.mobad.api.listener;

public interface IBannerAdListener {
    void onAdShow();

    void onAdFailed(String errMsg);

    void onAdReady();

    void onAdClick();

    void onAdClose();
}
