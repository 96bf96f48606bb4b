/*
 * Declares, as abstract methods with no shared body or state, everything the game asks of the
 * platform it is published on: account login, logout, quit and switching, Facebook and Google Play
 * login and binding, payment with its currency and callback URL, forum, FAQ and customer-service
 * links, and statistics hooks for role and city-level events. GameContext holds the one instance
 * the game uses.
 */
package com.selranex.zombie;

/**
 * What the game asks of a publish channel: platform account, payment, links and statistics.
 */
public abstract class AbstractPublishChannel {
    public abstract void doPlatformChangeAccount();

    public abstract void doPlatformLogin();

    public abstract void doPlatformQuit();

    public abstract String getPaymentCurrency();

    public abstract String getPublishChannel();

    public abstract boolean hasLoggedIn();

    public abstract boolean isCustomerServiceEnabled();

    public abstract boolean isForumEnabled();

    public abstract void logout();

    public abstract boolean needPlatformLogin();

    public abstract boolean needPlatformQuit();

    public abstract void onMainCityLevelChanged(int level);

    public abstract void onPaymentRequest();

    public abstract void onRoleLoggedInSucceeded(String svrId, String roleId, String roleName);

    public abstract void onRoleRegistered();

    public abstract void openBuildingLink();

    public abstract void openCustomerService();

    public abstract void openForum();

    /**
     * amount is a float; the tests find 9.999 stored by the installed channel as a unit price of
     * 9.99, so any trimming of the amount is left to the subclass.
     */
    public abstract void pay(String uid, String cpOrderSn, String productName, String productDes, float amount);

    public abstract void resetAuthentication();

    /**
     * The tests set this before calling pay and then find the same URL on the payment it creates.
     */
    public abstract void setPaymentCallbackUrl(String callbackUrl);

    public abstract void showFAQView();

    public abstract void showFacebookBinding();

    public abstract void showFacebookLogin();

    public abstract void showGooglePlayBinding();

    public abstract void showGooglePlayLogin();

    public abstract void trackStatsEvent(String name, String key, String value);

    public abstract void unbindFacebook();

    public abstract void unbindGooglePlay();
}
