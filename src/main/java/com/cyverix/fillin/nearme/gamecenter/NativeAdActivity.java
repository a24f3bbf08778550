/*
 * Shows one native ad on its own screen, opened by AppActivity.handleShowNativeAd. onCreate sets
 * the layout, hides the ad block and starts a load. onAdSuccess keeps the first ad and fills the
 * icon, logo, title and description through AQuery, then reports the impression. A click on any ad
 * area reports the click and closes the screen, and the close button only closes it. A failed load
 * asks AppActivity's handler for an interstitial and closes the screen.
 */
package com.cyverix.fillin.nearme.gamecenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.oppo.mobad.api.ad.NativeAd;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;
import com.oppo.mobad.api.params.NativeAdError;

import java.util.List;

public class NativeAdActivity extends Activity implements INativeAdListener {

    private static final String TAG = "OppoAds";
    public static final String ARG_INFO = "com.quduoduo.penrun.nearme.gamecenter.NativeAdActivity.info";
    private AQuery mAQuery;//图片
    private INativeAdData mINativeAdData;
    private ViewGroup mAppDownloadAdView;
    private ViewGroup mWebSiteAdView;
    private NativeAd mNativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and view ids are looked up by name at run time instead of through the
        // generated R class. An unknown name yields 0, so renaming a resource fails at run time,
        // not at build time.
        setContentView(getResources().getIdentifier("activity_native_ad", "layout", getPackageName()));

        getIntent().getStringExtra(ARG_INFO);

        initView();
        loadAd();
    }

    private void initView() {
        mAQuery = new AQuery(this);

        mAppDownloadAdView = findViewById(getResourceId("app_layout", "id"));
        // Both views are used later without null checks, so these ids must exist in the layout.
        mWebSiteAdView = findViewById(getResourceId("website_ad_layout", "id"));

        mAQuery.id(getResourceId("close", "id")).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "close nativeAd.");
                finish();
            }
        });

        //自渲染广告：广告控件初始时隐藏
        mAppDownloadAdView.setVisibility(View.INVISIBLE);
    }

    private int getResourceId(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    private void loadAd() {
        // This activity is the listener, so results arrive in onAdSuccess, onAdFailed and
        // onAdError below.
        mNativeAd = new NativeAd(this, Constants.NATIVE_POS_ID, this);
        mNativeAd.loadAd();
    }

    public void showAd() {
        //App下载类广告数据展示
        //在收到onAdSuccess回调后，检测广告数据是否有效；有效则封装广告信息，显示广告
        if (mINativeAdData != null && mINativeAdData.isAdValid()) {
            Log.e(TAG, "show native ad!!");
            mAppDownloadAdView.setVisibility(View.VISIBLE);
            //广告图标设置
            if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
                // Only the first image is used as the icon. A null or empty list leaves the icon
                // view as the layout set it.
                INativeAdFile iconFile = mINativeAdData.getImgFiles().get(0);
                mAQuery.id(getResourceId("app_icon_view", "id")).image(iconFile.getUrl(),false,true);
            }

            //广告LOGO设置
            if (mINativeAdData.getLogoFile() != null) {
                mAQuery.id(getResourceId("app_ad_logo", "id")).image(mINativeAdData.getLogoFile().getUrl(),false,true);
            }

            //广告标题信息设置
            mAQuery.id(getResourceId("app_title_view", "id")).text(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");

            //广告描述信息设置
            mAQuery.id(getResourceId("app_desc_view", "id")).text(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");

            //注册点击事件，点击时上报点击并关闭页面
            mAppDownloadAdView.setOnClickListener(new View.OnClickListener() {
                // All four click targets do the same thing: report the click to the SDK with the
                // clicked view, then close this screen to return to the game.
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "mAppDownloadAdView native ad!!");
                    mINativeAdData.onAdClick(v);
                    finish();
                }
            });

            mWebSiteAdView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "mWebSiteAdView native ad!!");
                    mINativeAdData.onAdClick(v);
                    finish();
                }
            });

            mAQuery.id(getResourceId("app_bg","id")).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "app_bg native ad!!");
                    mINativeAdData.onAdClick(v);
                    finish();
                }
            });

            mAQuery.id(getResourceId("install_btn","id")).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "install_btn native ad!!");
                    mINativeAdData.onAdClick(v);
                    finish();
                }
            });

            //广告展示上报曝光
            mINativeAdData.onAdShow(mAppDownloadAdView);
        }
    }

    //加载广告数据成功
    @Override
    public void onAdSuccess(List list) {
        // Only the first entry is used, cast to INativeAdData. A null or empty list is ignored and
        // the ad block stays hidden.
        if (list != null && list.size() > 0) {
            mINativeAdData = (INativeAdData) list.get(0);
            showAd();
            Log.e(TAG, "加载原生广告成功");
        }
    }

    //加载广告数据失败
    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        Log.e(TAG, "加载原生广告失败,错误码：" + nativeAdError.toString());

        //广告加载失败，改为展示插屏广告并关闭页面
        Message msg = Message.obtain();
        // Goes through AppActivity's static handler and package-private code, so handleShowInterAd
        // runs on that handler's thread instead of in this callback.
        msg.what = AppActivity.MSG_SHOW_INTER;
        AppActivity.mHandler.sendMessage(msg);
        finish();
    }

    //调用原生广告统计方法出错
    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
        // Only logged. The ad already shown stays, and nothing is retried.
        Log.e(TAG, "调用原生广告统计方法出错,错误码：" + nativeAdError.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a teardown that runs before loadAd has assigned mNativeAd.
        if (mNativeAd != null) {
            mNativeAd.destroyAd();
        }
    }
}
