/*
 * Drives the channel that ZombieActivity installs in GameContext, with the H365 SDK, analytics and
 * ShadowNative recording or logging each call. Every test builds a fresh activity after resetting
 * ShadowNative and advances the main looper so asynchronous login, logout and payment replies
 * arrive. Results are read from toasts, log lines by tag, ShadowNative values, the SDK's unpaid
 * payments and the activity's next started intent.
 */
package com.x.wasteland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.selranex.zombie.AbstractPublishChannel;
import com.selranex.zombie.GameContext;
import com.selranex.zombie.Native;
import com.selranex.zombie.ShadowNative;
import com.selranex.zombie.ZombieActivity;
import com.x.sg.h365.vn.R;

import games.h365.sdk.H365SDK;
import games.h365.sdk.payment.PaymentData;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The publish channel as the game calls it, through the SDK, analytics and native stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishChannelDedeTest {
    private ActivityController<ZombieActivity> controller;
    private ZombieActivity activity;
    /**
     * The channel that setup installed, read back from GameContext.
     */
    private AbstractPublishChannel channel;

    @Before
    public void start() {
        ShadowNative.reset();
        controller = Robolectric.buildActivity(ZombieActivity.class).setup();
        activity = controller.get();
        channel = GameContext.getPublishChannel();
    }

    /**
     * Advances the main looper 300 ms so posted login, logout and payment replies run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * True when any log line under the tag contains the text, so checks match a fragment, not a
     * whole message.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    private void login() {
        channel.doPlatformLogin();
        idle();
        assertTrue(channel.hasLoggedIn());
    }

    /**
     * Pops the next started intent, requires it to be a view intent and returns its URL.
     */
    private String openedUrl() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void loginHandsTheValidatedTokenAndUuidToTheGame() {
        login();
        // After login the native side holds a token and a non-empty uid set by the channel.
        assertNotNull(Native.nativeGetPlatformToken());
        assertFalse(Native.nativeGetPlatformUid().isEmpty());
    }

    @Test
    public void refusedLoginToastsExceptEmptyAuthenticationWhichRetries() {
        // A refusal with this exact message is retried quietly, so login still succeeds and no
        // toast appears.
        H365SDK.refuseNextLogin("The Authentication is empty.");
        login();
        assertNull(ShadowToast.getLatestToast());

        channel.logout();
        idle();
        // Any other refusal is toasted as "Failed to login [message]" and leaves the channel
        // logged out.
        H365SDK.refuseNextLogin("Server busy");
        channel.doPlatformLogin();
        idle();
        assertFalse(channel.hasLoggedIn());
        assertEquals("Failed to login [Server busy]", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginAskedForDuringLogoutRunsOnceAfterIt() {
        login();
        channel.logout();
        // The first login asked for while logout is pending is held until logout finishes; the
        // second is dropped with the logged message, and after idle the held login succeeds with
        // no toast.
        channel.doPlatformLogin();
        channel.doPlatformLogin();
        assertTrue(logged(PublishChannelDede.class.getName(), "delayTask was set, ignore."));
        idle();
        assertTrue(channel.hasLoggedIn());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void quitAndResetLogOutAndARefusedLogoutToasts() {
        login();
        // Quitting and resetting authentication both end logged out, and reset does so without a
        // toast.
        channel.doPlatformQuit();
        idle();
        assertFalse(channel.hasLoggedIn());

        login();
        channel.resetAuthentication();
        idle();
        assertFalse(channel.hasLoggedIn());
        assertNull(ShadowToast.getLatestToast());

        // Logging out when already logged out is refused and toasted.
        channel.logout();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to logout ["));
    }

    @Test
    public void payOpensThePaymentPageOfAnUnpaidPayment() {
        channel.setPaymentCallbackUrl("https://game.test/paid");
        ShadowNative.setProductIcon("order-7", "gems.png");
        // Paying before login fails with a toast showing status 401.
        channel.pay("uid-1", "order-7", "Gems", "100 gems", 9.999f);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to pay, statusCode=401"));

        login();
        channel.pay("uid-1", "order-7", "Gems", "100 gems", 9.999f);
        idle();
        List<PaymentData> payments = H365SDK.getUnpaidPayments();
        PaymentData payment = payments.get(payments.size() - 1);
        // 9.999 arrives as a unit price of 9.99, the icon is looked up by the order number, and
        // the callback URL and USD currency come from the channel.
        assertEquals(9.99, payment.item.unitPrice, 0);
        assertEquals("gems.png", payment.item.imageUrl);
        assertEquals("https://game.test/paid", payment.callbackUrl);
        assertEquals("USD", payment.currency);
        // The payment is opened at the sandbox payment page.
        assertTrue(openedUrl().startsWith("http://localhost/h365/sandbox/payment/"));
    }

    @Test
    public void forumMenuOpensItsLinksAndCancelHidesTheNavigationBar() {
        // Props are set for the Facebook-group and forum ids; the Discord id has no web_url, so
        // its click toasts "Incorrect URL" with that id.
        ShadowNative.setProp("17562043", "web_url", "https://facebook.test/group");
        ShadowNative.setProp("17562044", "web_url", "https://forum.test");
        ShadowNative.setProp("17562044", "desc", "forum_desc");
        ShadowNative.setLangText("forum_desc", "Forum");
        channel.openBuildingLink();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button facebook = dialog.findViewById(R.id.menuButton0);
        Button discord = dialog.findViewById(R.id.menuButton1);
        Button forum = dialog.findViewById(R.id.menuButton2);
        // Facebook and Discord keep fixed labels, while the forum label is its desc key run
        // through the language text.
        assertEquals("Facebook Group", facebook.getText().toString());
        assertEquals("Discord", discord.getText().toString());
        assertEquals("Forum", forum.getText().toString());

        facebook.performClick();
        assertEquals("https://facebook.test/group", openedUrl());
        forum.performClick();
        assertEquals("https://forum.test", openedUrl());
        discord.performClick();
        idle();
        assertEquals("Incorrect URL @17562042", ShadowToast.getTextOfLatestToast());

        // The navigation flag is cleared by hand, so finding it set after cancel shows that
        // cancelling the dialog hides the bar again.
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(0);
        dialog.cancel();
        idle();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }

    @Test
    public void customerServiceOpensItsUrlOrToasts() {
        // With no web_url for the customer-service id the channel toasts instead of opening a
        // page.
        channel.openCustomerService();
        idle();
        assertEquals("Incorrect URL @17562041", ShadowToast.getTextOfLatestToast());

        ShadowNative.setProp("17562041", "web_url", "https://help.test");
        channel.openCustomerService();
        assertEquals("https://help.test", openedUrl());
    }

    @Test
    public void analyticsAndChannelFactsReachTheirServices() {
        String evsanor = "EvsaNor";
        // The channel is set up during the activity's onCreate, so its init lines with app id,
        // channel, version and sandbox ids already exist; onResume and onStop are forwarded as
        // well.
        assertTrue(logged(evsanor, "init appId=evsanor-app, channel=in_vn, version=1.0"));
        assertTrue(logged("H365SDK", "merchant=merchant-sandbox, service=service-sandbox, environment=sandbox"));
        assertTrue(logged(evsanor, "onResume ZombieActivity"));
        controller.pause().stop();
        assertTrue(logged(evsanor, "onStop ZombieActivity"));

        channel.onMainCityLevelChanged(12);
        assertTrue(logged(evsanor, "level=12"));
        login();
        // The role login reports the platform uid as user, with role name and server id; the SDK
        // logs a login event, and registration a completed-registration event.
        channel.onRoleLoggedInSucceeded("s1", "r1", "Hero");
        assertTrue(logged(evsanor, "user=" + Native.nativeGetPlatformUid()));
        assertTrue(logged(evsanor, "name=Hero"));
        assertTrue(logged(evsanor, "server=s1"));
        assertTrue(logged("H365SDK", "event: login"));
        channel.onRoleRegistered();
        assertTrue(logged("H365SDK", "event: completed registration"));
        channel.trackStatsEvent("shop", "item", "sword");
        assertTrue(logged(PublishChannelDede.class.getName(), "trackStatsEvent {name=shop, key=item, value=sword}"));

        // in_vn is the same channel name that the analytics init logged.
        assertEquals("in_vn", channel.getPublishChannel());
        assertEquals("USD", channel.getPaymentCurrency());
        assertTrue(channel.needPlatformLogin() && channel.needPlatformQuit()
                && channel.isForumEnabled() && channel.isCustomerServiceEnabled());
    }

    @Test
    public void productionModePicksTheProductionIds() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Setting pf.sdk.mode to PRODUCTION in the app's meta-data before building a new activity
        // makes the SDK use the production merchant and service ids.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(packageName).applicationInfo.metaData
                .putString("pf.sdk.mode", "PRODUCTION");
        Robolectric.buildActivity(ZombieActivity.class).setup();
        assertTrue(logged("H365SDK", "merchant=merchant, service=service, environment=production"));
    }
}
