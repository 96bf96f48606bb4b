/*
 * Static holder that any thread can read or write. The activity and channel are plain statics with
 * no locking, while the native-ready flag is volatile so a write on one thread is seen by reads on
 * others. Each getter gives null, or false, until its setter has run.
 */
package com.selranex.zombie;

/**
 * Process-wide state the game shares with its Java side: whether the native library is ready,
 * the running game activity and the publish channel the game calls into.
 */
public final class GameContext {
    private static volatile boolean nativeLibraryReady = false;
    private static ZombieActivity gameActivity;
    private static AbstractPublishChannel publishChannel;

    private GameContext() {
    }

    public static boolean isNativeLibraryReady() {
        return nativeLibraryReady;
    }

    public static void setNativeLibraryReady(boolean ready) {
        nativeLibraryReady = ready;
    }

    public static ZombieActivity getGameActivity() {
        return gameActivity;
    }

    public static void setGameActivity(ZombieActivity activity) {
        gameActivity = activity;
    }

    public static AbstractPublishChannel getPublishChannel() {
        return publishChannel;
    }

    public static void setPublishChannel(AbstractPublishChannel channel) {
        publishChannel = channel;
    }
}
