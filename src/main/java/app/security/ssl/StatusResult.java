/*
 * Immutable holder pairing a success flag with a numeric code and message; the constructor takes
 * the flag last.
 */
package app.security.ssl;

public final class StatusResult {
    public final boolean successful;
    public final int code;
    public final String message;

    public StatusResult(int code, String message, boolean successful) {
        this.successful = successful;
        this.code = code;
        this.message = message;
    }
}
