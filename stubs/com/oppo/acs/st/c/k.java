/*
 * Stand-in for the config store of the OPPO ad SDK's statistics part, which no registry serves. The
 * ad server is not rebuilt: an update only records its time.
 */
package com.oppo.acs.st.c;

import android.content.Context;

import com.oppo.acs.st.STManager;

public class k {
    public static final String PREFS = "st_configs";
    public static final String LAST_UPDATE = "last_update";

    public static void d(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(LAST_UPDATE, System.currentTimeMillis()).commit();
        g.a(STManager.a, "st configs updated.");
    }
}
