/*
 * Adds two splash images in the order they are shown, then starts the animation; the tests see
 * splash_1 first and splash_2 after about two seconds.
 */
package com.x.wasteland;

import android.os.Bundle;

import com.selranex.zombie.SplashActivity;
import com.x.sg.h365.vn.R;

/**
 * The app's launcher: shows the splash images, then the activity named by its `next_activity`
 * meta-data.
 */
public class LauncherActivity extends SplashActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSplashImage(R.drawable.splash_1);
        addSplashImage(R.drawable.splash_2);
        startSplashAnimation();
    }
}
