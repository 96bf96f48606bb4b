/*
 * Handles the result of a portrait pick. Results with another request code, a failed result or no
 * URI are dropped; otherwise the chosen image is streamed into one fixed file in the app's files
 * folder, and only after a complete copy is that file's path posted to the native side on the GL
 * thread. Each pick overwrites the file left by the one before.
 */
package com.selranex.zombie.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.selranex.zombie.Native;
import com.selranex.zombie.ZombieActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes the image the player picked for the portrait, copies it into the app's files folder and
 * hands its path to the game.
 */
public final class PortraitPicker {
    private static final String TAG = PortraitPicker.class.getCanonicalName();
    /**
     * Request code of the portrait pick; results with other codes belong to someone else.
     */
    public static final int REQUEST_CODE_PICK_PORTRAIT = 0x5052;
    private static final String PORTRAIT_FILE = "portrait.img";
    private static final PortraitPicker INSTANCE = new PortraitPicker();

    private PortraitPicker() {
    }

    public static PortraitPicker getInstance() {
        return INSTANCE;
    }

    public void onPortraitActivityResult(ZombieActivity activity, int requestCode, int resultCode, Intent data) {
        // Other request codes come through the same onActivityResult, so they must leave without
        // touching the file.
        if (requestCode != REQUEST_CODE_PICK_PORTRAIT || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        Uri image = data.getData();
        final File portrait = new File(activity.getFilesDir(), PORTRAIT_FILE);
        try (InputStream in = activity.getContentResolver().openInputStream(image);
             OutputStream out = new FileOutputStream(portrait)) {
            byte[] buffer = new byte[8192];
            // Copies in chunks of up to 8192 bytes, writing only the n bytes each read returned.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e(TAG, "Cannot copy the portrait " + image, e);
            // A failed copy returns before the native call, so the game is never handed the path
            // of a copy that did not finish.
            return;
        }
        // The native call is posted to the GL thread instead of being made on the caller's thread.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Native.nativeSetPortraitPath(portrait.getAbsolutePath());
            }
        });
    }
}
