/*
 * Static JNI declarations with no Java bodies, so any call fails until the game's native library
 * is loaded. Through them the game trades platform token and uid, player facts, text lookups and
 * the portrait path.
 */
package com.selranex.zombie;

/**
 * JNI bridge into the game's native library.
 */
public final class Native {
    private Native() {
    }

    public static native void nativePurgeCachedData();

    /**
     * Token and uid travel in one call, so the game receives them together.
     */
    public static native void nativeSetPlatformTokenAndUid(String token, String uid);

    public static native String nativeGetPlatformToken();

    public static native String nativeGetPlatformUid();

    public static native String nativeGetUID();

    public static native String nativeGetServerId();

    public static native String nativeGetServerName();

    public static native String nativeGetNickname();

    public static native int nativeGetLevel();

    public static native String nativeGetPropById(String id, String key);

    public static native String nativeGetLangText(String key);

    public static native String nativeGetProductIcon(String productId);

    public static native void nativeSetPortraitPath(String path);
}
