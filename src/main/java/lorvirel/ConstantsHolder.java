/*
 * Holds three static z2.d_2 values built once at class load. Each wraps a callback object, the
 * flag false and a fixed integer.
 */
package lorvirel;

import app.analytics8.ToggleCallback;
import paywall.ScreenContent;

public abstract class ConstantsHolder {
    public static final z2.d_2 defaultPolicy;
    public static final z2.d_2 cachePolicy;
    public static final z2.d_2 retryPolicy;

    static {
        defaultPolicy = new z2.d_2(new ScreenContent(10), false, 1459703666);
        cachePolicy = new z2.d_2(new ToggleCallback(12, (byte) 0), false, -2063568412);
        retryPolicy = new z2.d_2(new ScreenContent(11), false, -93755934);
    }
}
