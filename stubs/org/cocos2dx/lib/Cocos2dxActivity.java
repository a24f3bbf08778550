/*
 * Stand-in for the Cocos2d-x engine's activity, which no registry serves; the engine is not rebuilt.
 * Its onCreate loads the game's native library (stubs/jni/game.c), as the engine loads the game.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("cocos2dcpp");
    }
}
