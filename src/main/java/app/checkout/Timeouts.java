package app.checkout;

/**
 * Holds a shared 500 millisecond timeout.
 */
public abstract class Timeouts {
    public static final long defaultTimeout;

    static {
        // Reading the dispatcher forces its class to load before the duration is built.
        time.Dispatcher dispatcher = time.Dispatchers.instance;
        defaultTimeout = time.Duration.toDuration(500, time.TimeUnit2.MILLISECONDS);
    }
}
