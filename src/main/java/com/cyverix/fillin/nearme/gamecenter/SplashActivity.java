/*
 * Shows a splash-screen ad, then opens AppActivity. On Android 6.0 and later it first asks for
 * runtime permissions. The ad is requested only when phone-state and storage access are granted;
 * otherwise the screen moves on. The ad callbacks and lifecycle methods share the mCanJump flag,
 * so the jump to AppActivity happens only while the activity is resumed. Load exceptions and ad
 * failures open AppActivity at once.
 */
package com.cyverix.fillin.nearme.gamecenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.oppo.mobad.api.ad.SplashAd;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements ISplashAdListener {
    private static final String TAG = "OppoAds";
    //应用名
    private static final String APP_TITLE = "一笔画完";
    //应用对应描述
    private static final String APP_DESC = "享受锻炼脑力的乐趣吧！";

    private SplashAd mSplashAd;
    /**
     * Fetch timeout in milliseconds, handed to the ad params builder.
     */
    private static final int FETCH_TIME_OUT = 3000;

    /**
     * Two-step gate: next() jumps only when this is already true, otherwise it sets it; onPause
     * clears it and onResume sets it.
     */
    private boolean mCanJump = false;  //控制跳转主工程
    private static final int REQUEST_PERMISSIONS_CODE = 100;

    //请求开屏广告所需权限
    private List<String> mNeedRequestPMSList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Runtime permissions exist only above API 22, so older devices load the ad straight away.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1){
        	checkAndRequestPermissions();
        }else{
        	fetchSplashAd();
        }
    }
    
	private void fetchSplashAd() {
		try {
			SplashAdParams.Builder builder = new SplashAdParams.Builder();
			builder.setFetchTimeout(FETCH_TIME_OUT);
			builder.setTitle(APP_TITLE);
			builder.setDesc(APP_DESC);
			SplashAdParams splashAdParams = builder.build();
			// The activity is passed as listener, so the outcome arrives through the
			// ISplashAdListener callbacks below.
			mSplashAd = new SplashAd(SplashActivity.this, Constants.SPLASH_POS_ID, this, splashAdParams);
			Log.d(TAG, "加载开屏广告");
		} catch (Exception exception) {
			Log.d(TAG, "", exception);
			Intent intent = new Intent(SplashActivity.this, AppActivity.class);
			startActivity(intent);
			finish();
			Log.d(TAG, "加载开屏广告失败");
		}
	}
	
	/**
	 * Example: the ad is dismissed while visible, so onResume had set mCanJump to true and this
	 * call jumps. If it is dismissed while paused, mCanJump is false, so the call only sets it and
	 * the next onResume performs the jump.
	 */
	private void next() {
		if (mCanJump) {
			Intent intent = new Intent(SplashActivity.this, AppActivity.class);
			startActivity(intent);
			finish();
			Log.d(TAG, "结束开屏，跳转主页面");
        } else {
            mCanJump = true;
        }
	}

	@Override
	public void onAdShow() {
		Log.d(TAG, "开屏广告展示中");
		Log.d(TAG, "onAdShow");
	}

	@Override
	public void onAdFailed(String failMessage) {
		Log.d(TAG, "onAdFailed" + " errMsg=" + (failMessage==null?"null":failMessage));
		// A failed ad ends the splash at once, bypassing the mCanJump gate.
		Intent intent = new Intent(SplashActivity.this, AppActivity.class);
		startActivity(intent);
		finish();
		Log.d(TAG, "加载开屏广告失败，跳转主页面");
	}

	@Override
	public void onAdClick() {
		Log.d(TAG, "点击进入开屏广告");
		Log.d(TAG, "onAdClick");
	}

	@Override
	public void onAdDismissed() {
		Log.d(TAG, "开屏广告跳过展示");
		Log.d(TAG, "onAdDismissed");
		next();
	}

    @Override
    protected void onResume() {
        super.onResume();
        // A next() deferred during a pause is completed here; otherwise the flag is armed for a
        // later dismiss.
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, next() must not start AppActivity.
        mCanJump = false;
    }
    
    @Override
    protected void onDestroy() {
    	if (mSplashAd != null) {
			// Null when fetchSplashAd never ran or threw before the assignment.
			mSplashAd.destroyAd();
		}
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so these keys cannot close the splash; other keys fall
        // through.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    
    /**
     * 检查并请求广告所需的权限
     */
    private void checkAndRequestPermissions() {
        //READ_PHONE_STATE权限判断
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (mNeedRequestPMSList.size() == 0) {
        	fetchSplashAd();
        } else {
            ActivityCompat.requestPermissions(this, mNeedRequestPMSList.toArray(new String[0]), REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS_CODE:
                // On denial, next() goes through the gate. After a pause it only arms the flag,
                // and the following onResume opens AppActivity.
                if (hasNecessaryPMSGranted()) {
                    //权限已授予，可以请求广告
                    fetchSplashAd();
                } else {
                    //权限未授予
                	next();
                }
                break;
        }
    }

    private boolean hasNecessaryPMSGranted() {
    	// Only these two permissions count; calendar and location may be denied without blocking
    	// the ad.
    	if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
    		return true;
    	}
    	return false;
    }
}
