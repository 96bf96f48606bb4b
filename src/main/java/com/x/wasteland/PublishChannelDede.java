/*
 * Connects the game's publish-channel interface to the H365 SDK for login, logout, payment and
 * analytics events, and forwards role and lifecycle events to EvsaNor. onCreate must run before
 * anything else, because it sets gameActivity, sdk and mainHandler, which the other methods use.
 * Login runs on the main looper after a short delay. The returned token is validated, and the
 * token and uuid are handed to native code on the GL thread; a failed validation starts login
 * again. Logout raises a flag under a lock. A login requested while that flag is up is parked as
 * delayTask and run when either logout callback clears the flag.
 */
package com.x.wasteland;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;

import com.evsanor.sdk.EvsaNor;
import com.x.sg.h365.vn.R;
import com.selranex.zombie.AbstractPublishChannel;
import com.selranex.zombie.GameContext;
import com.selranex.zombie.IPublishChannelExt;
import com.selranex.zombie.Native;
import com.selranex.zombie.ZombieActivity;
import com.selranex.zombie.util.Device;
import com.selranex.zombie.util.Utils;

import games.h365.sdk.H365SDK;
import games.h365.sdk.H365SDKParameterData;
import games.h365.sdk.HttpCallback;
import games.h365.sdk.HttpResult;
import games.h365.sdk.LoginCallback;
import games.h365.sdk.LogoutCallback;
import games.h365.sdk.payment.PaymentData;
import games.h365.sdk.payment.PaymentItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishChannelDede extends AbstractPublishChannel implements IPublishChannelExt {
    private static final String TAG = PublishChannelDede.class.getName();
    /**
     * Bound to the main looper in onCreate; doPlatformLogin posts its SDK login call through it.
     */
    private Handler mainHandler;
    private H365SDK sdk;
    private ZombieActivity gameActivity;

    private String callbackUrl;
    /**
     * Becomes true on SDK login success, before the token is validated, and false after either
     * logout callback.
     */
    private boolean hasLoggedIn;

    /**
     * Volatile so that doPlatformLogin can read it without the lock on its fast path.
     */
    private volatile boolean processingLogout = false;
    /**
     * Guards processingLogout writes and every read or write of delayTask.
     */
    private final Object lock = new Object();
    /**
     * At most one pending login to run once the current logout finishes; null when none is
     * pending.
     */
    private Runnable delayTask;

    @Override
    public void doPlatformChangeAccount() {
        // Account switching is not supported on this channel; the call only logs.
        Log.e(TAG, "ikh365 changeAccount, illegal operation");
    }

    @Override
    public void doPlatformLogin() {
        Log.d(TAG, "ikh365 doPlatformLogin");
        // The first unlocked check skips the lock when no logout is running. The second check
        // under the lock is needed because a logout callback may have cleared the flag in between.
        if (processingLogout) {
            synchronized (lock) {
                if (processingLogout) {
                    Log.d(TAG, "h365 doPlatformLogin wait to logout process finished");
                    // Only the first login requested during a logout is stored; later requests are
                    // dropped, so exactly one login follows the logout.
                    if (delayTask == null) {
                        delayTask = new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "h365 doPlatformLogin awaked");
                                doPlatformLogin();
                            }
                        };
                    } else {
                        Log.d(TAG, "h365 doPlatformLogin delayTask was set, ignore.");
                    }
                    return;
                }
            }
        }
        // The SDK login runs on the main thread 100 ms after the request, even when called from
        // another thread.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sdk.login(new LoginCallback() {
                    @Override
                    public void onFailure(final String message) {
                        Log.d(TAG, "h365 doPlatformLogin failed: " + message);
                        // This one failure message, compared in lower case, causes an immediate
                        // new login attempt instead of a toast. Any other message is shown to the
                        // player on the UI thread.
                        if (message.toLowerCase().equals("the authentication is empty.")) {
                            doPlatformLogin();
                        } else {
                            gameActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    gameActivity.showToast("Failed to login [" + message + "]");
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(final String token, boolean isIdentityCreated) {
                        Log.d(TAG, "h365 doPlatformLogin success");
                        hasLoggedIn = true;
                        // The token is checked with the SDK's validate call before the game
                        // receives it.
                        sdk.validate(token, new HttpCallback() {
                            @Override
                            public void onCallback(HttpResult httpResult) {
                                // The response is parsed only when no exception text is reported.
                                if (httpResult.exception.equals("")) {
                                    try {
                                        // Expects a JSON body whose "data" object has a "uuid"
                                        // string. The token and uuid go to native code on the GL
                                        // thread.
                                        JSONObject object = (new JSONObject(httpResult.data)).getJSONObject("data");
                                        final String uuid = object.getString("uuid");
                                        gameActivity.runOnGLThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Native.nativeSetPlatformTokenAndUid(token, uuid);
                                            }
                                        });
                                        // Returning here skips the retry below, so only a fully
                                        // validated login ends the cycle.
                                        return;
                                    } catch (JSONException e) {
                                        Log.e(TAG, "h365 Failed to validate login, illegal json: " + httpResult.data);
                                        gameActivity.showToast("Failed to validate login, illegal json: " + httpResult.data);
                                    }
                                } else {
                                    Log.e(TAG, "h365 Failed to validate login, ex: " + httpResult.exception);
                                    gameActivity.showToast("Failed to validate login, ex: " + httpResult.exception);
                                }
                                // Both bad JSON and a reported exception reach this call, so a
                                // failed validation restarts login from the start.
                                doPlatformLogin();
                            }
                        });
                    }
                });
            }
        }, 100);
    }

    @Override
    public void doPlatformQuit() {
        Log.d(TAG, "ikh365 logout");
        // Quitting is handled as a logout, run on the UI thread.
        gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logout();
            }
        });
    }

    @Override
    public String getPaymentCurrency() {
        // Also passed as the currency of every PaymentData built in pay.
        return "USD";
    }

    @Override
    public String getPublishChannel() {
        // Also given to EvsaNor.init in onCreate as the channel name.
        return "in_vn";
    }

    @Override
    public boolean hasLoggedIn() {
        return hasLoggedIn;
    }

    @Override
    public boolean isCustomerServiceEnabled() {
        return true;
    }

    @Override
    public boolean isForumEnabled() {
        return true;
    }

    @Override
    public void logout() {
        Log.d(TAG, "ikh365 account logout");
        // The flag is raised under the lock before sdk.logout, so a login arriving during the
        // logout is parked, not started.
        synchronized (lock) {
            processingLogout = true;
        }
        sdk.logout(new LogoutCallback() {
            @Override
            public void onFailure(final String message) {
                // Treated as logged out even when the SDK reports a logout failure.
                hasLoggedIn = false;
                Log.d(TAG, "h365 account logout callback: failure - " + message);
                gameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gameActivity.showToast("Failed to logout [" + message + "]");
                    }
                });
                // Clears the flag and runs any parked login while still holding the lock.
                // delayTask calls doPlatformLogin, which takes the same lock again; this works
                // because Java locks are reentrant. It then sees the flag cleared and posts a
                // fresh login.
                synchronized (lock) {
                    processingLogout = false;
                    if (delayTask != null) {
                        delayTask.run();
                        // Cleared after running, so the next logout starts with no parked login.
                        delayTask = null;
                    }
                }
            }

            @Override
            public void onSuccess() {
                hasLoggedIn = false;
                Log.d(TAG, "h365 account logout callback: success");
                // Same unlock-and-resume steps as the failure path; both paths must keep clearing
                // the flag, or later logins stay parked forever.
                synchronized (lock) {
                    processingLogout = false;
                    if (delayTask != null) {
                        delayTask.run();
                        delayTask = null;
                    }
                }
            }
        });
    }

    @Override
    public boolean needPlatformLogin() {
        return true;
    }

    @Override
    public boolean needPlatformQuit() {
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Reads the pf.sdk.mode meta-data. Only a case-insensitive match of "production" selects
     * production; a missing value or a missing package record leaves the default "Sandbox".
     */
    public void onCreate(ZombieActivity baseGameActivity) {
        gameActivity = baseGameActivity;
        String sdkMode = "Sandbox";

        try {
            ApplicationInfo ai = baseGameActivity.getPackageManager().getApplicationInfo(baseGameActivity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            if (bundle.getString("pf.sdk.mode") != null) {
                sdkMode = bundle.getString("pf.sdk.mode");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (sdkMode.equalsIgnoreCase("production")) {
            Log.d(TAG, "Use h365 sdk production environment");
            // Production and sandbox differ only in their merchant and service id resources and
            // the mode string. Both use "zh-CN" and false for the remaining arguments.
            H365SDKParameterData data = new H365SDKParameterData(
                    baseGameActivity.getString(R.string.merchant_id),
                    baseGameActivity.getString(R.string.service_id),
                    "production",
                    "zh-CN",
                    false);
            sdk = new H365SDK(baseGameActivity, data);
        } else {
            Log.d(TAG, "Use h365 sdk sandbox environment");
            H365SDKParameterData data = new H365SDKParameterData(
                    baseGameActivity.getString(R.string.merchant_id_sandbox),
                    baseGameActivity.getString(R.string.service_id_sandbox),
                    "sandbox",
                    "zh-CN",
                    false);
            sdk = new H365SDK(baseGameActivity, data);
        }

        // Must be created before doPlatformLogin is called, since login posts through it.
        mainHandler = new Handler(baseGameActivity.getMainLooper());
        String strAppInfo = Device.getAppVersion();
        // Starts EvsaNor with its app id resource, this channel's name and the app version from
        // Device.
        EvsaNor.init(gameActivity, baseGameActivity.getString(R.string.evsanor_app_id), getPublishChannel(), strAppInfo);
    }

    public void onDestroy() {

    }

    @Override
    public void onMainCityLevelChanged(int level) {
        Log.d(TAG, "statistic point: onMainCityLevelChanged, level=" + level);
        Native.nativeGetUID();
        Native.nativeGetServerId();
        Native.nativeGetServerName();
        Native.nativeGetNickname();
        Native.nativeGetLevel();

        // Only the level is passed to EvsaNor.
        EvsaNor.setLevel(level);
    }

    public void onNewIntent(Intent intent) {

    }

    public void onPause() {

    }

    @Override
    public void onPaymentRequest() {
        Log.d(TAG, "statistic point: onPaymentRequest");
    }

    public void onRestart() {

    }

    public void onResume() {
        // EvsaNor gets resume and stop events; the other lifecycle hooks here do nothing.
        EvsaNor.onResume(gameActivity);
    }

    @Override
    public void onRoleLoggedInSucceeded(String svrId, String roleId, String roleName) {
        Native.nativeGetServerName();
        Native.nativeGetLevel();
        // The platform uid from native code becomes the EvsaNor user id.
        String uid = Native.nativeGetPlatformUid();

        EvsaNor.setUser(uid);
        EvsaNor.setName(roleName);
        EvsaNor.setServer(svrId);
        setTrackUserId(uid);

        // Reports a login event to the H365 analytics manager once the role has logged in.
        sdk.getDataAnalystManager().loginEvent();
    }

    private void setTrackUserId(String id) {
    }

    @Override
    public void onRoleRegistered() {
        Log.d(TAG, "statistic point: onRoleRegistered");
        // Reports a completed-registration event to the H365 analytics manager.
        sdk.getDataAnalystManager().completedRegistrationEvent();
    }

    public void onStart() {

    }

    public void onStop() {
        EvsaNor.onStop(gameActivity);
    }

    @Override
    public void openBuildingLink() {
        // Opens the same three-button dialog as openForum.
        openForum();
    }

    @Override
    public void openCustomerService() {
        String reactID = "17562041";
        // The customer-service URL is read from the native property table by id and the "web_url"
        // key. A null or empty value shows a toast naming the id instead of opening anything.
        String cstUrl = Native.nativeGetPropById(reactID, "web_url");
        if (cstUrl == null || cstUrl.isEmpty()) {
            gameActivity.showToast("Incorrect URL @" + reactID);
        } else {
            Utils.openURL(cstUrl);
        }
    }

    @Override
    public void openForum() {
        // Builds a dialog with three link buttons. Each URL is read once when the dialog is built,
        // captured by its click listener, and checked for null or empty only when clicked.
        Dialog dialog = new Dialog(gameActivity);
        dialog.setContentView(R.layout.menu_dialog);
        dialog.setTitle("");

        String facebookGroupUrl = Native.nativeGetPropById("17562043", "web_url");
        Button btn = dialog.findViewById(R.id.menuButton0);
        btn.setText("Facebook Group");
        btn.setOnClickListener(view -> {
            if (facebookGroupUrl == null || facebookGroupUrl.isEmpty()) {
                gameActivity.showToast("Incorrect URL @" + "17562043");
            } else {
                Utils.openURL(facebookGroupUrl);
            }
        });

        String discordUrl = Native.nativeGetPropById("17562042", "web_url");
        btn = dialog.findViewById(R.id.menuButton1);
        btn.setText("Discord");
        btn.setOnClickListener(view -> {
            if (discordUrl == null || discordUrl.isEmpty()) {
                gameActivity.showToast("Incorrect URL @" + "17562042");
            } else {
                Utils.openURL(discordUrl);
            }
        });

        String forumUrl = Native.nativeGetPropById("17562044", "web_url");
        // The third button's label is the property's "desc" value passed through
        // nativeGetLangText. The first two labels are fixed English text.
        String text = Native.nativeGetPropById("17562044", "desc");
        text = Native.nativeGetLangText(text);
        btn = dialog.findViewById(R.id.menuButton2);
        btn.setText(text);
        btn.setOnClickListener(view -> {
            if (forumUrl == null || forumUrl.isEmpty()) {
                gameActivity.showToast("Incorrect URL @" + "17562044");
            } else {
                Utils.openURL(forumUrl);
            }
        });

        // On cancel, calls hideVirtualButtonAndNavigationBar on the activity from GameContext.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                GameContext.getGameActivity().hideVirtualButtonAndNavigationBar();
            }
        });

        dialog.show();
    }

    @Override
    public void pay(String uid, String cpOrderSn, String productName, String productDes, float amount) {
        Log.d(TAG, "statistic point: pay");
        Log.d(TAG, String.format("ikh365 doPay, uid=%s, productId=%s, productName=%s, price=%f, gameOrder=%s", uid, cpOrderSn, productName, amount, productDes));

        // cpOrderSn serves as the product id both for the icon lookup and as the PaymentItem id.
        String productIcon = Native.nativeGetProductIcon(cpOrderSn);

        // send to platform
        String token = Native.nativeGetPlatformToken();

        // Cuts the amount to two decimals toward zero rather than rounding: 4.999f becomes 499.9,
        // then (int) gives 499, then 4.99.
        double price = (int)(amount * 100) / 100.0;
        PaymentItem item = new PaymentItem(cpOrderSn, productName, price, 1, productIcon, "");
        // callbackUrl is whatever setPaymentCallbackUrl last stored, and stays null until that
        // method is called.
        PaymentData data = new PaymentData(productDes, callbackUrl, "", item, getPaymentCurrency());
        Log.d(TAG, String.format("request sdk.pay{itemId=%s, itemName=%s, unitPrice=%.3f, quantity=%d, imageUrl=%s, description=%s, orderId=%s, callbackUrl=%s, message=%s, currency=%s}", cpOrderSn, productName, price, 1, productIcon, "", productDes, callbackUrl, "", getPaymentCurrency()));
        sdk.pay(data, token, new HttpCallback() {
            @Override
            public void onCallback(final HttpResult httpResult) {
                int statusCode = httpResult.statusCode;
                // Status 0 or 201 counts as success. The response's "data" object must carry
                // transactionUrl and paymentId, which are handed to sdk.openPaymentURL.
                if (statusCode == 0 || statusCode == 201) {
                    try {
                        JSONObject object = (new JSONObject(httpResult.data)).getJSONObject("data");
                        String transactionUrl = object.getString("transactionUrl");
                        String paymentId = object.getString("paymentId");
                        sdk.openPaymentURL(transactionUrl, paymentId);
                    } catch (JSONException e) {
                        gameActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "Failed to parse JSON in sdk.pay callback, data= " + httpResult.data);
                                gameActivity.showToast("Failed to parse JSON in sdk.pay callback, data= " + httpResult.data);
                            }
                        });
                    }
                } else if (statusCode == 1 || statusCode == 2) {
                    gameActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "Failed to pay, unknown statusCode " + httpResult.statusCode);
                            gameActivity.showToast("Failed to pay, unknown statusCode " + httpResult.statusCode);
                        }
                    });
                } else {
                    gameActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "Failed to pay, statusCode=" + httpResult.statusCode + ", ex=" + httpResult.exception);
                            gameActivity.showToast("Failed to pay, statusCode=" + httpResult.statusCode + ", ex=" + httpResult.exception);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void resetAuthentication() {
        // Resetting authentication goes through the same logout path, including parking any login
        // requested meanwhile.
        logout();
    }

    @Override
    public void setPaymentCallbackUrl(String callbackUrl) {
        // Stored for the next pay calls; it is not checked here.
        this.callbackUrl = callbackUrl;
    }

    @Override
    public void showFAQView() {
        Log.d(TAG, "ikh365 showCustomerServiceView");
    }

    @Override
    public void showFacebookBinding() {
    }

    @Override
    public void showFacebookLogin() {
    }

    @Override
    public void showGooglePlayBinding() {
    }

    @Override
    public void showGooglePlayLogin() {
    }

    @Override
    public void trackStatsEvent(String name, String key, String value) {
        Log.d(TAG, "statistic point: trackStatsEvent {name=" + name + ", key=" + key + ", value=" + value + "}");

        Map<String, Object> map = null;
        if (key == null || key.isEmpty()) {
            map = Collections.emptyMap();
        } else {
            map = new HashMap<>();
            map.put(key, value);
        }
    }

    @Override
    public void unbindFacebook() {
    }

    @Override
    public void unbindGooglePlay() {
    }
}
