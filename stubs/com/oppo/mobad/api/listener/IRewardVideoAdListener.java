/*
 * Stand-in for the OPPO mobile ad SDK, which no registry serves: the rewarded video's callbacks; progress is in seconds.
 */
package com.oppo.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String errMsg);

    void onAdClick(long progress);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String errMsg);

    void onVideoPlayClose(long progress);

    void onLandingPageOpen();

    void onLandingPageClose();
}
