/*
 * Runs the Cocos2dx game screen and drives banner, interstitial and rewarded-video ads plus the
 * game-center exit flow. onCreate initializes the game-center SDK, creates the three ads and
 * starts their loads. The static show and exit methods post a message to mHandler, which calls the
 * matching handle method on its looper thread. Those handle methods read static fields set in
 * onCreate, so onCreate must run first. A finished video calls the native closeVideo, and every
 * video end requests the next one.
 */
package com.cyverix.fillin.nearme.gamecenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;
import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The activity itself is the listener given to the reward video in initData, so the onAd and
 * onVideo callbacks below serve only that ad; banner and interstitial use their own anonymous
 * listeners.
 */
public class AppActivity extends Cocos2dxActivity implements IRewardVideoAdListener {

    /**
     * Message codes for mHandler. NativeAdActivity posts MSG_SHOW_INTER to request an
     * interstitial.
     */
    private static final int MSG_EXIT_GAME = 101;
    static final int MSG_SHOW_INTER = 102;
    private static final int MSG_SHOW_VIDEO = 103;
    private static final int MSG_SHOW_NATIVE = 104;

    /**
     * Static reference to the running instance, set in onCreate and read by the static handle
     * methods, which have no instance of their own.
     */
    static Activity activity;
    /**
     * The ads are static so the static handle methods can reach them. Each is created in onCreate
     * or initData and released in onDestroy.
     */
    private static BannerAd mBannerAd;
    private static InterstitialAd mInterstitialAd;
    private static RewardVideoAd mRewardVideoAd;
    private FrameLayout mFrameLayout;

    private static final String TAG = "OppoAds";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before anything else because handleShowNativeAd and handleExitGame read this static
        // reference.
        activity = this;

        GameCenterSDK.init(Constants.appSecret, activity);

        mBannerAd = new BannerAd(this, Constants.BANNER_POS_ID);
        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.d("IBannerAdListener", "Banner广告展示 onAdShow");
            }

            @Override
            public void onAdFailed(String s) {
                Log.d("IBannerAdListener", "Banner广告展示失败 onAdFailed:errMsg=" + (s == null ? "" : s));
            }

            @Override
            public void onAdReady() {
                Log.d("IBannerAdListener", "Banner广告准备好了 onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.d("IBannerAdListener", "进入Banner广告 onAdClick");
            }

            @Override
            public void onAdClose() {
                Log.d("IBannerAdListener", "关闭Banner广告 onAdClose");
            }
        });

        // getAdView may return null. The banner is then never attached, and both null checks skip
        // adding and hiding it.
        View bannerAdView = mBannerAd.getAdView();
        if (bannerAdView != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            // A wrap-content, bottom-centred child of the content frame sits over the game view
            // instead of resizing it.
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            mFrameLayout = getWindow().getDecorView().findViewById(android.R.id.content);
            mFrameLayout.addView(bannerAdView, layoutParams);
        }
        mBannerAd.loadAd();

        if (bannerAdView != null) {
            // INVISIBLE keeps the loaded banner laid out but unseen, and no method in this class
            // switches it back.
            bannerAdView.setVisibility(View.INVISIBLE);
            Log.d(TAG, "Banner setVisible");
        }

        mInterstitialAd = new InterstitialAd(this, Constants.INTERSTITIAL_POS_ID);
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdShow() {
                Log.d("IInterstitialAdListener", "插屏广告展示 onAdShow ");
            }

            @Override
            public void onAdFailed(String s) {
                Log.d("IInterstitialAdListener", "插屏广告加载失败 onAdFailed:errMsg=" + (s == null ? "" : s));
            }

            @Override
            public void onAdReady() {
                Log.d("IInterstitialAdListener", "插屏广告加载成功 onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.d("IInterstitialAdListener", "进入插屏广告 onAdClick");
            }

            @Override
            public void onAdClose() {
                Log.d("IInterstitialAdListener", "关闭插屏广告 onAdClose");
                // Requests a new interstitial as soon as one closes, so the next handleShowInterAd
                // finds one loaded. A failed load is only logged and not retried.
                mInterstitialAd.loadAd();
            }
        });

        mInterstitialAd.loadAd();

        initData();
    }

    private void initData() {
        mRewardVideoAd = new RewardVideoAd(this, Constants.REWARD_VIDEO_POS_ID, this);
        loadVideo();
    }

    /**
     * Called from initData and again after each completion, play error and close. A failed request
     * in onAdFailed is only logged, so after it no video loads until one of those paths runs
     * again.
     */
    private void loadVideo() {
        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3000)
                .build();
        mRewardVideoAd.loadAd(rewardVideoAdParams);
        Log.e(TAG, "请求加载视频。");
    }

    /**
     * Posts instead of showing directly, so a caller on any thread never touches the ad object.
     * showVideoAd, showNativeAd and exitMyGame follow the same pattern.
     */
    public static void showInterAd() {
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_INTER;
        mHandler.sendMessage(msg);
    }

    /**
     * Throws NullPointerException if onCreate has not yet created mInterstitialAd.
     */
    public static void handleShowInterAd() {
        Log.d(TAG, "Start Show Inters");
        mInterstitialAd.showAd();
    }

    public static void showVideoAd() {
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_VIDEO;
        mHandler.sendMessage(msg);
    }

    public static void handleShowVideoAd() {
        Log.d(TAG, "Start Show video");
        mRewardVideoAd.showAd();
    }

    public static void showNativeAd() {
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_NATIVE;
        mHandler.sendMessage(msg);
    }

    /**
     * Starts NativeAdActivity from the stored activity because this method is static. That screen
     * loads one native ad and then finishes itself.
     */
    public static void handleShowNativeAd() {
        Log.i(TAG, "HandlerNativeAd~~~~");
        Intent intent = new Intent(activity, NativeAdActivity.class);
        activity.startActivity(intent);
    }

    public static void exitMyGame() {
        Message msg = Message.obtain();
        msg.what = MSG_EXIT_GAME;
        mHandler.sendMessage(msg);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that first initializes
     * AppActivity, and handles one message at a time. Unknown codes fall through the switch and
     * are ignored.
     */
    static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_EXIT_GAME:
                    AppActivity.handleExitGame();
                    break;
                case MSG_SHOW_INTER:
                    AppActivity.handleShowInterAd();
                    break;
                case MSG_SHOW_VIDEO:
                    AppActivity.handleShowVideoAd();
                    break;
                case MSG_SHOW_NATIVE:
                    AppActivity.handleShowNativeAd();
                    break;
            }
        }
    };

    public static void handleExitGame() {
        // Hands exiting to the game-center SDK. The process ends only inside the exitGame
        // callback, so the game keeps running until the SDK calls it.
        GameCenterSDK.getInstance().onExit(AppActivity.activity, new GameExitCallback() {

            @Override
            public void exitGame() {
                AppUtil.exitGameProcess(activity);
            }
        });
    }

    /*视频广告代码区*/
    @Override
    public void onAdSuccess() {
        Log.d(TAG, "请求视频广告成功");
    }

    @Override
    public void onAdFailed(String s) {
        Log.d(TAG, "请求视频失败：" + s);
    }

    @Override
    public void onAdClick(long l) {
        //l为当前播放进度，单位为秒。
        Log.d(TAG, "视频广告被点击， 当前播放进度 = " + l + " 秒");
    }

    @Override
    public void onVideoPlayStart() {
        Log.d(TAG, "视频开始播放");
    }

    @Override
    public void onVideoPlayComplete() {//播放完成后回调给游戏，并重新加载
        Log.d(TAG, "视频播放完成，给用户发放奖励！！！");
        // Hands the reward to the native game side, then requests the next video. Closing early
        // (onVideoPlayClose) only requests the next video.
        closeVideo();
        loadVideo();
    }

    @Override
    public void onVideoPlayError(String s) {
        Log.d(TAG, "视频播放错误， 错误信息： " + s);
        loadVideo();
    }

    @Override
    public void onVideoPlayClose(long l) {
        //l为当前播放进度，单位为秒。
        Log.d(TAG, "视频广告被关闭， 当前播放进度 = " + l + " 秒");
        loadVideo();
    }

    /**
     * The body lives in the game's native library and is reached through JNI. A call before that
     * library is loaded throws UnsatisfiedLinkError.
     */
    public native static void closeVideo();


    @Override
    public void onLandingPageOpen() {
        //打开落地页
        Log.e(TAG, "视频广告落地页打开.");
    }

    @Override
    public void onLandingPageClose() {
        //关闭落地页
        Log.e(TAG, "视频落地页关闭");
    }

    /**
     * 定义app的父类Cocos2dxActivity已实现了生命周期回调接口，如果需要监听声明周期，重载对应的onStart、onPause、onResume、onStop即可
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each ad is destroyed only if it was created, so an onCreate that stopped early does not make
     * teardown throw.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBannerAd != null) {
            //销毁对象
            mBannerAd.destroyAd();
        }
        if (mInterstitialAd != null) {
            //销毁对象
            mInterstitialAd.destroyAd();
        }
        if(mRewardVideoAd!=null){
            //销毁对象
            mRewardVideoAd.destroyAd();
        }
    }

}
