package com.evsanor.sdk;

import android.content.Context;
import android.util.Log;

import com.evsanor.utils.OAIDUtil;

/**
 * Stand-in for the EvsaNor analytics service, which is not served: it logs each call it gets.
 */
public final class EvsaNor {
    private static final String TAG = "EvsaNor";

    private EvsaNor() {
    }

    public static void init(Context context, String appId, String channel, String appVersion) {
        Log.i(TAG, "init appId=" + appId + ", channel=" + channel + ", version=" + appVersion
                + ", deviceId=" + OAIDUtil.get(context));
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onStop(Context context) {
        Log.i(TAG, "onStop " + context.getClass().getSimpleName());
    }

    public static void setLevel(int level) {
        Log.i(TAG, "level=" + level);
    }

    public static void setUser(String user) {
        Log.i(TAG, "user=" + user);
    }

    public static void setName(String name) {
        Log.i(TAG, "name=" + name);
    }

    public static void setServer(String server) {
        Log.i(TAG, "server=" + server);
    }
}
