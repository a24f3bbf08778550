/*
 * Stand-in for the OPPO game center SDK, which no registry serves; the game-center service is not
 * rebuilt. Its exit flow confirms at once.
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
    private static GameCenterSDK sInstance;

    public static void init(String appSecret, Context context) {
        sInstance = new GameCenterSDK();
        Log.d("GameCenterSDK", "init");
    }

    public static GameCenterSDK getInstance() {
        return sInstance;
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        Log.d("GameCenterSDK", "exit confirmed");
        callback.exitGame();
    }
}
