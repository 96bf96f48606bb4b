/*
 * Stand-in for the H365 platform SDK (sign-in and billing), which is not served and not rebuilt
 * here: only the classes and members the publish channel calls.
 */
package games.h365.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import games.h365.sdk.payment.PaymentData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One account on this device. Login issues a session token, validate and pay accept only that
 * token, logout ends the session. A payment is only recorded, unpaid: nothing is ever paid. Like
 * the network SDK, every answer comes on the main looper after the call has returned.
 */
public class H365SDK {
    private static final String TAG = "H365SDK";
    private static final List<PaymentData> unpaidPayments = new ArrayList<>();
    /**
     * Message the next login is refused with; only a test's own call sets it.
     */
    private static String loginRefusal;

    private final Context context;
    private final H365SDKParameterData parameters;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DataAnalystManager dataAnalystManager = new DataAnalystManager();
    private final String accountUuid = UUID.randomUUID().toString();
    private boolean identityCreated;
    private String sessionToken;

    public H365SDK(Context context, H365SDKParameterData parameters) {
        this.context = context;
        this.parameters = parameters;
        Log.i(TAG, "init merchant=" + parameters.merchantId + ", service=" + parameters.serviceId
                + ", environment=" + parameters.environment);
    }

    /**
     * The next login is refused with this message.
     */
    public static void refuseNextLogin(String message) {
        loginRefusal = message;
    }

    public static List<PaymentData> getUnpaidPayments() {
        return Collections.unmodifiableList(unpaidPayments);
    }

    public DataAnalystManager getDataAnalystManager() {
        return dataAnalystManager;
    }

    public void login(final LoginCallback callback) {
        final String refusal = loginRefusal;
        loginRefusal = null;
        if (refusal != null) {
            mainHandler.post(() -> callback.onFailure(refusal));
            return;
        }
        final boolean created = !identityCreated;
        identityCreated = true;
        final String token = UUID.randomUUID().toString();
        sessionToken = token;
        mainHandler.post(() -> callback.onSuccess(token, created));
    }

    public void validate(String token, final HttpCallback callback) {
        final HttpResult result = isSession(token)
                ? ok(200, Map.of("uuid", accountUuid))
                : refused();
        mainHandler.post(() -> callback.onCallback(result));
    }

    public void logout(final LogoutCallback callback) {
        final boolean hadSession = sessionToken != null;
        sessionToken = null;
        mainHandler.post(() -> {
            if (hadSession) {
                callback.onSuccess();
            } else {
                callback.onFailure("There is no session to log out of.");
            }
        });
    }

    public void pay(PaymentData data, String token, final HttpCallback callback) {
        HttpResult result = refused();
        if (isSession(token)) {
            String paymentId = UUID.randomUUID().toString();
            unpaidPayments.add(data);
            Log.i(TAG, "unpaid payment " + paymentId + " for order " + data.orderId);
            result = ok(201, Map.of("paymentId", paymentId,
                    "transactionUrl", "http://localhost/h365/" + parameters.environment + "/payment/" + paymentId));
        }
        final HttpResult answer = result;
        mainHandler.post(() -> callback.onCallback(answer));
    }

    public void openPaymentURL(String url, String paymentId) {
        Log.i(TAG, "open payment " + paymentId);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private boolean isSession(String token) {
        return token != null && token.equals(sessionToken);
    }

    private static HttpResult ok(int statusCode, Map<String, String> data) {
        return new HttpResult(statusCode, new JSONObject(Map.of("data", new JSONObject(data))).toString(), "");
    }

    private static HttpResult refused() {
        return new HttpResult(401, "", "The token is not valid.");
    }
}
