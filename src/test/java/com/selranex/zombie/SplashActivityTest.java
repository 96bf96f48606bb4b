/*
 * Runs a splash subclass that adds no images, installing its ActivityInfo with chosen meta-data
 * before each launch. A valid next_activity is started and the splash finishes; missing meta-data
 * or an unknown class name is logged and the splash finishes without starting anything.
 */
package com.selranex.zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The splash without images, and its ways of failing to find the next activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Public and static so Robolectric can create it; it starts the animation with no images
     * added.
     */
    public static class BareSplashActivity extends SplashActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            startSplashAnimation();
        }
    }

    /**
     * Adds or replaces the activity's manifest entry, so each launch sees the given meta-data;
     * null meta-data is a different case from an empty bundle.
     */
    private static BareSplashActivity startWithMetaData(Bundle metaData) {
        ActivityInfo info = new ActivityInfo();
        info.name = BareSplashActivity.class.getName();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        info.metaData = metaData;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        return Robolectric.buildActivity(BareSplashActivity.class).setup().get();
    }

    @Test
    public void withoutImagesGoesStraightToTheNextActivity() {
        Bundle metaData = new Bundle();
        metaData.putString("next_activity", ZombieActivity.class.getName());
        BareSplashActivity splash = startWithMetaData(metaData);

        assertTrue(splash.isFinishing());
        assertEquals(ZombieActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingMetaDataOrClassIsLoggedAndFinishes() {
        // An empty bundle and null meta-data must give the same log line; the log is cleared each
        // round so an earlier message can't satisfy the check.
        for (Bundle none : new Bundle[] {new Bundle(), null}) {
            ShadowLog.clear();
            BareSplashActivity splash = startWithMetaData(none);
            assertTrue(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("There is no `next_activity`")));
        }

        Bundle metaData = new Bundle();
        // A name that loads no class takes the other log message.
        metaData.putString("next_activity", "com.selranex.zombie.NoSuchActivity");
        BareSplashActivity splash = startWithMetaData(metaData);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Cannot find `next_activity`")));
    }
}
