/*
 * Stand-in for the OPPO mobile ad SDK, which no registry serves: the native ad. A filled load answers
 * one valid ad whose images name this machine; the app renders it and reports its show and clicks.
 */
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;
import com.oppo.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.List;

public class NativeAd extends StubAd {
    private static final int ERROR_NO_NETWORK = 1;
    private final String posId;
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        String failure = loadFailure();
        if (failure != null) {
            answer(() -> listener.onAdFailed(new NativeAdError(ERROR_NO_NETWORK, failure)));
            return;
        }
        INativeAdFile icon = () -> "http://localhost/ad/" + posId + "/icon.png";
        INativeAdFile logo = () -> "http://localhost/ad/" + posId + "/logo.png";
        INativeAdData ad = new INativeAdData() {
            public boolean isAdValid() {
                return true;
            }

            public List<INativeAdFile> getImgFiles() {
                return Collections.singletonList(icon);
            }

            public INativeAdFile getLogoFile() {
                return logo;
            }

            public String getTitle() {
                return "Ad " + posId;
            }

            public String getDesc() {
                return "A native ad";
            }

            public void onAdShow(View view) {
                Log.d(TAG, "native ad " + posId + ": show reported");
            }

            public void onAdClick(View view) {
                Log.d(TAG, "native ad " + posId + ": click reported");
            }
        };
        answer(() -> listener.onAdSuccess(Collections.singletonList(ad)));
    }
}
