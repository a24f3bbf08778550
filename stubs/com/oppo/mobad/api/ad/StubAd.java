/*
 * Stand-in for the OPPO mobile ad SDK, which no registry serves: what its ads share. Every answer
 * reaches the listener posted to the main looper, never inside the call; a load fails when the device
 * has no active network; destroyAd ends the ad, and no answer comes after it.
 */
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

abstract class StubAd {
    static final String TAG = "MobAd";
    final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    StubAd(Context context) {
        this.context = context;
    }

    void answer(Runnable callback) {
        handler.post(() -> {
            if (!destroyed) {
                callback.run();
            }
        });
    }

    /** Why a load fails now, or null when it fills. */
    String loadFailure() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : "no active network";
    }

    /** A plain placeholder: the text in white on one solid colour. */
    TextView placeholder(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void destroyAd() {
        destroyed = true;
    }
}
