/*
 * Stand-in for the H365 platform SDK (sign-in and billing), which is not served and not rebuilt
 * here: only the classes and members the publish channel calls.
 */
package games.h365.sdk;

public class HttpResult {
    public final int statusCode;
    public final String data;
    /**
     * Empty when the call succeeded, else what went wrong.
     */
    public final String exception;

    public HttpResult(int statusCode, String data, String exception) {
        this.statusCode = statusCode;
        this.data = data;
        this.exception = exception;
    }
}
