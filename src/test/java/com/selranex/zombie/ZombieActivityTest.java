/*
 * Builds ZombieActivity afresh for every test after resetting ShadowNative, then checks what
 * onCreate leaves behind (screen kept on, native-ready flag, activity and channel in GameContext,
 * hidden navigation bar), the portrait lock in landscape, toasts from any thread with debug toasts
 * only when debuggable, and the portrait pick handed in through onActivityResult.
 */
package com.selranex.zombie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.selranex.zombie.util.PortraitPicker;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZombieActivityTest {
    private ActivityController<ZombieActivity> controller;
    private ZombieActivity activity;

    @Before
    public void start() {
        // Reset before building, so the portrait path and other values checked later come from
        // this test alone.
        ShadowNative.reset();
        controller = Robolectric.buildActivity(ZombieActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Runs main-looper work that falls due within the given time, including work posted from other
     * threads.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void onCreateReadiesTheGameAndStartsItsChannel() {
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(GameContext.isNativeLibraryReady());
        assertSame(activity, GameContext.getGameActivity());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        // In the default configuration the orientation is left unspecified; only the landscape
        // configuration brings the lock.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());

        GameContext.getPublishChannel().doPlatformLogin();
        // Login completes asynchronously on the main looper, so hasLoggedIn is checked after 200
        // ms.
        idle(200);
        assertTrue(GameContext.getPublishChannel().hasLoggedIn());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeAsksForPortraitOnCreateAndOnResume() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Clearing the lock and then pausing and resuming shows that onResume asks for portrait
        // again, not only onCreate.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        controller.pause().resume();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void toastsFromAnyThreadAndDebugToastsOnlyWhenDebuggable() throws Exception {
        activity.showToast("from main");
        assertEquals("from main", ShadowToast.getTextOfLatestToast());
        // The toast shown from a thread without a looper appears only after join and an idle, so
        // it must be posted to the main thread.
        Thread other = new Thread(() -> activity.showToast("from other"));
        other.start();
        other.join();
        idle(10);
        assertEquals("from other", ShadowToast.getTextOfLatestToast());

        // The debuggable bit is changed on the live ApplicationInfo, and debugToast reads it on
        // every call.
        activity.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        activity.debugToast("hidden");
        assertEquals("from other", ShadowToast.getTextOfLatestToast());
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        activity.debugToast("shown");
        assertEquals("shown", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedPortraitIsCopiedAndHandedToTheGame() throws Exception {
        File picked = new File(activity.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        Intent data = new Intent().setData(Uri.fromFile(picked));

        // A cancelled result, data without a URI and a foreign request code must all leave the
        // portrait path unset.
        activity.onActivityResult(PortraitPicker.REQUEST_CODE_PICK_PORTRAIT, Activity.RESULT_CANCELED, data);
        activity.onActivityResult(PortraitPicker.REQUEST_CODE_PICK_PORTRAIT, Activity.RESULT_OK, new Intent());
        activity.onActivityResult(PortraitPicker.REQUEST_CODE_PICK_PORTRAIT + 1, Activity.RESULT_OK, data);
        idle(10);
        assertNull(ShadowNative.getPortraitPath());

        activity.onActivityResult(PortraitPicker.REQUEST_CODE_PICK_PORTRAIT, Activity.RESULT_OK, data);
        idle(10);
        File portrait = new File(ShadowNative.getPortraitPath());
        // The copy lands in the files folder with the picked bytes unchanged.
        assertEquals(activity.getFilesDir(), portrait.getParentFile());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(portrait.toPath()));
    }
}
