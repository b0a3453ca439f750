/*
 * Wraps a deferred two-argument static call on AnalyticsHandler as a Function0, capturing the
 * handler and a TrafficSource at construction and choosing the method by selector when invoked.
 */
package app.analytics.lambda;

import com.moengage.core.internal.analytics.AnalyticsHandler;
import com.moengage.core.internal.model.analytics.TrafficSource;

import kotlin.jvm.functions.Function0;

public final class AnalyticsCallB implements Function0 {
    public final int selector;
    public final AnalyticsHandler handler;
    public final TrafficSource source;

    public AnalyticsCallB(AnalyticsHandler handler, TrafficSource trafficSource, int i) {
        this.selector = i;
        this.handler = handler;
        this.source = trafficSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 and 1 pick explicit methods; every other value, negative ones included, runs
        // s.
        switch (this.selector) {
            case 0:
                return AnalyticsHandler.B(this.handler, this.source);
            case 1:
                return AnalyticsHandler.F(this.handler, this.source);
            default:
                return AnalyticsHandler.s(this.handler, this.source);
        }
    }
}
