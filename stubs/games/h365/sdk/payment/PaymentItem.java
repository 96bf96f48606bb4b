/*
 * Stand-in for the H365 platform SDK (sign-in and billing), which is not served and not rebuilt
 * here: only the classes and members the publish channel calls.
 */
package games.h365.sdk.payment;

public class PaymentItem {
    public final String itemId;
    public final String itemName;
    public final double unitPrice;
    public final int quantity;
    public final String imageUrl;
    public final String description;

    public PaymentItem(String itemId, String itemName, double unitPrice, int quantity, String imageUrl, String description) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.unitPrice = unitPrice;
        this.quantity = quantity;
        this.imageUrl = imageUrl;
        this.description = description;
    }
}
