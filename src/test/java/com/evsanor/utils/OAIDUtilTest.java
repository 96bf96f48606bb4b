/*
 * Checks that OAIDUtil.get, after preInit, returns the ANDROID_ID written into the secure
 * settings, and null when that id is missing or made entirely of zeros.
 */
package com.evsanor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OAIDUtilTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Writes ANDROID_ID through Robolectric's settings, so each later get reads the value just
     * set.
     */
    private void setDeviceId(String id) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    @Test
    public void getGivesTheDeviceIdOrNullWhenAbsentOrAllZeros() {
        OAIDUtil.preInit(context);
        setDeviceId("5f1e3a9c-0b7d-4e22-9c61-2d8a7e4b1f03");
        assertEquals("5f1e3a9c-0b7d-4e22-9c61-2d8a7e4b1f03", OAIDUtil.get(context));
        setDeviceId("00000000-0000-0000-0000-000000000000");
        assertNull(OAIDUtil.get(context));
        setDeviceId(null);
        assertNull(OAIDUtil.get(context));
    }
}
