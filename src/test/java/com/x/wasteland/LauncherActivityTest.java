/*
 * Follows the launcher to the game: first splash_1 is shown, after 2100 ms of main-looper time
 * splash_2 is shown and the launcher is still running, and after another 2100 ms it has finished
 * and started ZombieActivity. That intent then builds the game activity, which registers itself
 * and a PublishChannelDede in GameContext.
 */
package com.x.wasteland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selranex.zombie.GameContext;
import com.selranex.zombie.ZombieActivity;
import com.x.sg.h365.vn.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: the launcher's splash images in turn, then the game activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Test
    public void showsBothSplashImagesThenStartsZombieActivity() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewGroup content = launcher.findViewById(android.R.id.content);
        // The image is the first child of the content view's first child; the same ImageView shows
        // both images.
        ImageView image = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(R.drawable.splash_1, shadowOf(image.getDrawable()).getCreatedFromResId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(R.drawable.splash_2, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(!launcher.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ZombieActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent starts the game as the launcher would have.
        ZombieActivity game = Robolectric.buildActivity(ZombieActivity.class, next).setup().get();
        assertSame(game, GameContext.getGameActivity());
        assertTrue(GameContext.getPublishChannel() instanceof PublishChannelDede);
    }
}
