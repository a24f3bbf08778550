/*
 * Stand-in for the OPPO mobile ad SDK, which no registry serves: the splash ad's callbacks.
 */
package com.oppo.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow();

    void onAdFailed(String errMsg);

    void onAdClick();

    void onAdDismissed();
}
