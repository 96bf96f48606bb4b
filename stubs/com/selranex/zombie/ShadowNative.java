package com.selranex.zombie;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's native library, which is not rebuilt here: a Robolectric shadow of
 * {@link Native} (listed in robolectric.properties) that keeps the game's state. The game side
 * (a test or a run) fills the property table, language texts, product icons and role facts.
 */
@Implements(Native.class)
public class ShadowNative {
    private static final Map<String, String> props = new HashMap<>();
    private static final Map<String, String> langTexts = new HashMap<>();
    private static final Map<String, String> productIcons = new HashMap<>();
    private static String platformToken;
    private static String platformUid;
    private static String uid;
    private static String serverId;
    private static String serverName;
    private static String nickname;
    private static int level;
    private static String portraitPath;
    private static int purgeCount;

    @Implementation
    protected static void nativePurgeCachedData() {
        purgeCount++;
    }

    @Implementation
    protected static void nativeSetPlatformTokenAndUid(String token, String uid) {
        platformToken = token;
        platformUid = uid;
    }

    @Implementation
    protected static String nativeGetPlatformToken() {
        return platformToken;
    }

    @Implementation
    protected static String nativeGetPlatformUid() {
        return platformUid;
    }

    @Implementation
    protected static String nativeGetUID() {
        return uid;
    }

    @Implementation
    protected static String nativeGetServerId() {
        return serverId;
    }

    @Implementation
    protected static String nativeGetServerName() {
        return serverName;
    }

    @Implementation
    protected static String nativeGetNickname() {
        return nickname;
    }

    @Implementation
    protected static int nativeGetLevel() {
        return level;
    }

    @Implementation
    protected static String nativeGetPropById(String id, String key) {
        return props.get(id + "." + key);
    }

    @Implementation
    protected static String nativeGetLangText(String key) {
        return langTexts.get(key);
    }

    @Implementation
    protected static String nativeGetProductIcon(String productId) {
        return productIcons.get(productId);
    }

    @Implementation
    protected static void nativeSetPortraitPath(String path) {
        portraitPath = path;
    }

    public static void setProp(String id, String key, String value) {
        props.put(id + "." + key, value);
    }

    public static void setLangText(String key, String text) {
        langTexts.put(key, text);
    }

    public static void setProductIcon(String productId, String icon) {
        productIcons.put(productId, icon);
    }

    public static void setRole(String roleUid, String roleServerId, String roleServerName, String roleNickname, int roleLevel) {
        uid = roleUid;
        serverId = roleServerId;
        serverName = roleServerName;
        nickname = roleNickname;
        level = roleLevel;
    }

    public static int getPurgeCount() {
        return purgeCount;
    }

    public static String getPortraitPath() {
        return portraitPath;
    }

    /**
     * Empties the game's state, as a fresh start of the library would.
     */
    public static void reset() {
        props.clear();
        langTexts.clear();
        productIcons.clear();
        platformToken = null;
        platformUid = null;
        setRole(null, null, null, null, 0);
        portraitPath = null;
        purgeCount = 0;
    }
}
