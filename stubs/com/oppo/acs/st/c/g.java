/*
 * Stand-in for the log of the OPPO ad SDK's statistics part, which no registry serves.
 */
package com.oppo.acs.st.c;

import android.util.Log;

public class g {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
