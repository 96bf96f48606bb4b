/*
 * Stand-in for the H365 platform SDK (sign-in and billing), which is not served and not rebuilt
 * here: only the classes and members the publish channel calls.
 */
package games.h365.sdk;

public interface LogoutCallback {
    void onFailure(String message);

    void onSuccess();
}
