/*
 * Holds two checkout constants, both set once in the static initializer: a retry count of zero and
 * a 500 millisecond timeout.
 */
package app.checkout;

public abstract class Constants {
    public static final long defaultTimeout;
    public static final int retryCount;

    static {
        retryCount = 0;
        kotlin.time.Duration.Companion dispatcher = kotlin.time.Duration.Companion;
        defaultTimeout = kotlin.time.DurationKt.toDuration(500, kotlin.time.DurationUnit.MILLISECONDS);
    }
}
