/*
 * Fetches the device OAID through the MdidSdkHelper SDK and turns its asynchronous callback into a
 * blocking call with a short timeout. get builds a fresh instance, starts the SDK with that
 * instance as listener, and waits on a zero-permit semaphore. OnSupport stores the identifier and
 * releases the permit. After at most OAID_TIMEOUT milliseconds, get reads whatever was stored,
 * drops any value listed in OAID_EXCLUDED, and caches the result in the static OAID field. preInit
 * loads the library entry point and only logs failures.
 */
package com.evsanor.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * EvsaNor OAID Util
 */
public class OAIDUtil implements IIdentifierListener {
    /**
     * Timeout in milliseconds for the wait in get.
     */
    private static final long OAID_TIMEOUT = 100;
    private static final String TAG = OAIDUtil.class.getSimpleName();
    private static String OAID = null;
    private static String[] OAID_EXCLUDED = new String[]{"00000000-0000-0000-0000-000000000000"};

    /**
     * Starts with zero permits, so tryAcquire blocks until OnSupport releases one or the timeout
     * passes.
     */
    private Semaphore oaidPreparedSem;
    private String oaid;

    public OAIDUtil() {
        oaidPreparedSem = new Semaphore(0);
    }

    public static String get(Context context) {
        OAIDUtil oaidUtil = new OAIDUtil();
        // The SDK return code is only logged; get waits for the callback whatever the code is.
        int ret = oaidUtil.init(context);
        Log.e(TAG, " get errorCode = " + ret);
        try {
            // 同步等待 OAID 回调，最多等待 OAID_TIMEOUT 毫秒
            oaidUtil.oaidPreparedSem.tryAcquire(OAID_TIMEOUT, TimeUnit.MILLISECONDS);
            // If the callback hasn't come in time, oaid is still null here and get returns null.
            OAID = oaidUtil.oaid;
            // A value found in OAID_EXCLUDED is treated as no identifier at all.
            if (OAID != null && Arrays.asList(OAID_EXCLUDED).contains(OAID)) {
                OAID = null;
            }
        } catch (InterruptedException e) {
            // Rethrows the InterruptedException unchanged, although get declares no checked
            // exception.
            throw sneakyThrow(e);
        }
        return OAID;
    }

    private int init(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    public static void preInit(Context context) {
        try {
            // Uses the application context, so the library doesn't hold on to the passed-in
            // context.
            JLibrary.InitEntry(context.getApplicationContext());
        } catch (Exception e) {
            Log.e(TAG, "Unable init OAID lib. " + e.getMessage());
        }
    }

    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // Stores the identifier only when the SDK reports support and provides a supplier.
        if (isSupport) {
            if (supplier != null) {
                oaid = supplier.getOAID();
            }
        }
        // Releases on every callback, supported or not, so a waiting get wakes early and doesn't
        // sit out the full timeout.
        oaidPreparedSem.release();
    }

    // 原样抛出受检异常，而无需在方法签名中声明
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any Throwable passes through. The declared
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
