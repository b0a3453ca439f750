/*
 * Holds a single 500 millisecond Kotlin Duration, set in the static initializer and stored as its
 * raw long value.
 */
package app.checkout;

public abstract class Timeouts {
    public static final long defaultTimeout;

    static {
        kotlin.time.Duration.Companion dispatcher = kotlin.time.Duration.Companion;
        defaultTimeout = kotlin.time.DurationKt.toDuration(500, kotlin.time.DurationUnit.MILLISECONDS);
    }
}
