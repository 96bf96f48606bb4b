/*
 * Stand-in for the H365 platform SDK (sign-in and billing), which is not served and not rebuilt
 * here: only the classes and members the publish channel calls.
 */
package games.h365.sdk.payment;

public class PaymentData {
    public final String orderId;
    public final String callbackUrl;
    public final String message;
    public final PaymentItem item;
    public final String currency;

    public PaymentData(String orderId, String callbackUrl, String message, PaymentItem item, String currency) {
        this.orderId = orderId;
        this.callbackUrl = callbackUrl;
        this.message = message;
        this.item = item;
        this.currency = currency;
    }
}
