/*
 * Reacts to the system's low-memory and trim-memory callbacks by asking native code to purge
 * cached data, but only once GameContext reports the native library ready; before that it just
 * logs. A NoClassDefFoundError from either check is caught and logged, so a class that cannot be
 * loaded yet does not crash the callback.
 */
package com.selranex.zombie;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;
import android.util.Log;

public class ZombieApplication extends Application {
    private static final String TAG = ZombieApplication.class.getCanonicalName();

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d(TAG, "onLowMemory");
        try {
            if (GameContext.isNativeLibraryReady()) {
                Native.nativePurgeCachedData();
            } else {
                Log.d(TAG, "native library is not ready, onLowMemory ignored");
            }
        }
        catch (NoClassDefFoundError e) {
            Log.d(TAG, "Multidex is not ready, onLowMemory ignored");
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.d(TAG, "onTrimMemory");
        try {
            if (GameContext.isNativeLibraryReady()) {
                Native.nativePurgeCachedData();
            } else {
                Log.d(TAG, "native library is not ready, onTrimMemory ignored");
            }
        }
        catch (NoClassDefFoundError e) {
            Log.d(TAG, "Multidex is not ready, onLowMemory ignored");
        }
    }
}
