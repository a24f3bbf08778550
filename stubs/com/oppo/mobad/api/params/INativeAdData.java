/*
 * Stand-in for the OPPO mobile ad SDK, which no registry serves: one native ad, which the app renders itself and reports shows and clicks of.
 */
package com.oppo.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {
    boolean isAdValid();

    List<INativeAdFile> getImgFiles();

    INativeAdFile getLogoFile();

    String getTitle();

    String getDesc();

    void onAdShow(View view);

    void onAdClick(View view);
}
