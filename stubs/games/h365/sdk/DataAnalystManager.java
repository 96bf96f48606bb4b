/*
 * Stand-in for the H365 platform SDK (sign-in and billing), which is not served and not rebuilt
 * here: only the classes and members the publish channel calls.
 */
package games.h365.sdk;

import android.util.Log;

/**
 * Platform analytics: each event is logged.
 */
public class DataAnalystManager {
    private static final String TAG = "H365SDK";

    public void loginEvent() {
        Log.i(TAG, "event: login");
    }

    public void completedRegistrationEvent() {
        Log.i(TAG, "event: completed registration");
    }
}
