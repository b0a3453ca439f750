/*
 * Defers a static DeliveryLogger call on a stored logger, as a Kotlin Function0; invoke chooses
 * the method by selector and returns its result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.DeliveryLogger;

import kotlin.jvm.functions.Function0;

public final class DeliveryLoggerCall implements Function0 {
    // Picks which logger call invoke forwards to
    public final int selector;
    public final DeliveryLogger logger;

    /**
     * Stored without checks. Selectors 0 to 5 pick their own method, and any other value goes to
     * k.
     */
    public DeliveryLoggerCall(DeliveryLogger logger, int selector) {
        this.selector = selector;
        this.logger = logger;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return DeliveryLogger.m(this.logger);
            case 1:
                return DeliveryLogger.j(this.logger);
            case 2:
                return DeliveryLogger.q(this.logger);
            case 3:
                return DeliveryLogger.i(this.logger);
            case 4:
                return DeliveryLogger.g(this.logger);
            case 5:
                return DeliveryLogger.p(this.logger);
            default:
                return DeliveryLogger.k(this.logger);
        }
    }
}
