package com.cyverix.fillin.nearme.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app under Robolectric, its host here (see the README). Robolectric creates MyApplication
 * from the manifest; this starts the launcher activity, allows the permissions it asks for, as a
 * player would, then starts each activity the app asks for in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            shadowOf(activity).getNextStartedActivity(); // the system's permission screen, answered here
            shadowOf(app).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        for (Intent next; (next = nextStarted(activity)) != null; ) {
            activity = start(next);
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        System.out.println("--- starting " + name);
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent nextStarted(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
