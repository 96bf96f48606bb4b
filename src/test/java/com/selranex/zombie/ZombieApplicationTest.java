/*
 * Checks that the application's low-memory and trim-memory callbacks purge the native cache only
 * once the native library is ready: with the flag false neither counts, and after a ZombieActivity
 * setup sets it, each callback counts once, giving two.
 */
package com.selranex.zombie;

import static org.junit.Assert.assertEquals;

import android.content.ComponentCallbacks2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZombieApplicationTest {
    @Test
    public void memoryWarningsPurgeTheNativeCacheOnlyOnceTheLibraryIsReady() {
        ShadowNative.reset();
        // Cleared explicitly because the static flag can be left set by an activity built in
        // another test.
        GameContext.setNativeLibraryReady(false);
        ZombieApplication application = (ZombieApplication) RuntimeEnvironment.getApplication();
        application.onLowMemory();
        application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertEquals(0, ShadowNative.getPurgeCount());

        Robolectric.buildActivity(ZombieActivity.class).setup();
        application.onLowMemory();
        application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertEquals(2, ShadowNative.getPurgeCount());
    }
}
