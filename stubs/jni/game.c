/*
 * Stand-in for the game's native library, which is not rebuilt: it takes the reward of a completed
 * video (AppActivity.closeVideo) and says so through android.util.Log.
 */
#include <jni.h>
#include <stdio.h>

static int rewards;

JNIEXPORT void JNICALL Java_com_cyverix_fillin_nearme_gamecenter_AppActivity_closeVideo(JNIEnv *env, jclass cls) {
    char msg[64];
    snprintf(msg, sizeof msg, "video reward granted, %d in all", ++rewards);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2d-x"), (*env)->NewStringUTF(env, msg));
}
