/*
 * Holds the ids passed to the ad and game-center SDKs: an app id, an app secret, and one position
 * id per ad format.
 */
package com.cyverix.fillin.nearme.gamecenter;

public final class Constants {

    public static final String appSecret = "YOUR_APP_SECRET";

    public static final String APP_ID = "YOUR_APP_ID"; //必要 应用id

    public static final String BANNER_POS_ID = "24750";

    public static final String INTERSTITIAL_POS_ID = "24751";

    public static final String SPLASH_POS_ID = "24752";

    public static final String REWARD_VIDEO_POS_ID = "24753"; //激励视频

    public static final String NATIVE_POS_ID = "29319";//原生广告
}
