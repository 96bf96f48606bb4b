/*
 * Stand-in for the device identity (OAID) library, which is not served: the device's ANDROID_ID
 * stands in for the OAID.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.supplier.IIdentifierListener;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    /**
     * Answers the listener inside this call: supported with the device's ANDROID_ID, or not
     * supported when the device has none.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            listener.OnSupport(false, null);
            return 1;
        }
        listener.OnSupport(true, () -> androidId);
        return 0;
    }
}
