/*
 * Reads the app's version name and debuggable flag through the activity held by GameContext. Both
 * calls therefore need that activity set first; before that the getter returns null and they
 * throw.
 */
package com.selranex.zombie.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.selranex.zombie.GameContext;
import com.selranex.zombie.ZombieActivity;

/**
 * Facts about the installed app, read through the game activity.
 */
public final class Device {
    private static final String TAG = Device.class.getCanonicalName();

    private Device() {
    }

    /**
     * The manifest's versionName, or "" when the package can't be read.
     */
    public static String getAppVersion() {
        ZombieActivity activity = GameContext.getGameActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Cannot read the app version", e);
            return "";
        }
    }

    public static boolean isDebugMode() {
        // Only the FLAG_DEBUGGABLE bit is tested, so any other application flags make no
        // difference.
        return (GameContext.getGameActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
