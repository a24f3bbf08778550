/*
 * Stand-in for the OPPO mobile ad SDK, which no registry serves: the rewarded video. No video plays;
 * showing a loaded one answers its start and its completion. No user closes it early here.
 */
package com.oppo.mobad.api.ad;

import android.content.Context;

import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd extends StubAd {
    private final IRewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(context);
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        String failure = loadFailure();
        loaded = failure == null;
        answer(loaded ? listener::onAdSuccess : () -> listener.onAdFailed(failure));
    }

    public void showAd() {
        if (!loaded) {
            answer(() -> listener.onVideoPlayError("no video loaded"));
            return;
        }
        loaded = false;
        answer(listener::onVideoPlayStart);
        answer(listener::onVideoPlayComplete);
    }
}
