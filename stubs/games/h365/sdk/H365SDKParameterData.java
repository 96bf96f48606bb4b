/*
 * Stand-in for the H365 platform SDK (sign-in and billing), which is not served and not rebuilt
 * here: only the classes and members the publish channel calls.
 */
package games.h365.sdk;

public class H365SDKParameterData {
    public final String merchantId;
    public final String serviceId;
    public final String environment;
    public final String language;
    public final boolean debug;

    public H365SDKParameterData(String merchantId, String serviceId, String environment, String language, boolean debug) {
        this.merchantId = merchantId;
        this.serviceId = serviceId;
        this.environment = environment;
        this.language = language;
        this.debug = debug;
    }
}
