/*
 * Stand-in for the statistics manager of the OPPO ad SDK, which no registry serves. It starts
 * UpdateConfigTask on a background thread, one at a time, and tells when the configs are out of date.
 */
package com.oppo.acs.st;

import android.content.Context;

import com.oppo.acs.st.c.k;

import java.util.concurrent.atomic.AtomicBoolean;

public class STManager {
    public static final String a = "STManager";
    /** True while an UpdateConfigTask runs; the task clears it. */
    static final AtomicBoolean d = new AtomicBoolean(false);
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** True when the configs were never updated or the last update is older than a day. */
    static boolean needToUpdate(Context context) {
        long lastUpdate = context.getSharedPreferences(k.PREFS, Context.MODE_PRIVATE).getLong(k.LAST_UPDATE, 0);
        return System.currentTimeMillis() - lastUpdate > DAY_MILLIS;
    }

    public void updateConfigs(Context context) {
        if (d.compareAndSet(false, true)) {
            new Thread(new UpdateConfigTask(this, context, context.getApplicationContext())).start();
        }
    }
}
