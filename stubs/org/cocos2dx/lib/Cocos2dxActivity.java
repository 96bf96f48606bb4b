package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Cocos2d-x engine's host activity, which is not rebuilt here: no GL surface
 * and no renderer, only the calls the game activity makes.
 */
public class Cocos2dxActivity extends Activity {
    private boolean enableVirtualButton = false;

    public void setEnableVirtualButton(boolean value) {
        enableVirtualButton = value;
    }

    /**
     * Hides the navigation bar through the decor view's flags, unless virtual buttons are enabled.
     */
    public void hideVirtualButton() {
        if (enableVirtualButton) {
            return;
        }
        // Unlike Cocos2d-x, which sets these immersive flags only from API level 19 onward, this
        // stub sets them at any API level.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * There is no GL thread here: the runnable runs on the main looper.
     */
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
