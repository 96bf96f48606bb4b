/*
 * Starts an ACTION_VIEW intent for a URL from the game activity, so GameContext must already hold
 * it.
 */
package com.selranex.zombie.util;

import android.content.Intent;
import android.net.Uri;

import com.selranex.zombie.GameContext;

public final class Utils {
    private Utils() {
    }

    /**
     * Opens the url in whatever app views it, started from the game activity.
     */
    public static void openURL(String url) {
        GameContext.getGameActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
