/*
 * Stand-in for the device identity (OAID) library, which is not served: the device's ANDROID_ID
 * stands in for the OAID.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

public final class JLibrary {
    private JLibrary() {
    }

    /**
     * Nothing to load here: ANDROID_ID needs no library.
     */
    public static void InitEntry(Context context) {
        Log.i("JLibrary", "InitEntry " + context.getPackageName());
    }
}
