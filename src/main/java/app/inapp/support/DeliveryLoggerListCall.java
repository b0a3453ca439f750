/*
 * Defers a static DeliveryLogger call taking the stored logger and a List, as a Kotlin Function0,
 * and returns the result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.DeliveryLogger;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DeliveryLoggerListCall implements Function0 {
    // Picks which logger call invoke forwards to
    public final int selector;
    public final DeliveryLogger logger;
    public final List list;

    /**
     * Selector 0 picks c and any other value picks f. This class keeps and passes the list
     * reference without copying it.
     */
    public DeliveryLoggerListCall(DeliveryLogger logger, List list, int selector) {
        this.selector = selector;
        this.logger = logger;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return DeliveryLogger.c(this.logger, this.list);
            default:
                return DeliveryLogger.f(this.logger, this.list);
        }
    }
}
