/*
 * Suspended state of AnalyticsReporter.sendFirstLaunchData, which also keeps a long timeout; a
 * resume saves the incoming value, marks label with its top bit and re-enters the method.
 */
package app.analytics7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationF extends ContinuationImpl {
    public int label;
    public Object result;
    public final AnalyticsReporter reporter;
    public long timeout;

    public ContinuationF(AnalyticsReporter analyticsReporter, Continuation continuation) {
        super(continuation);
        this.reporter = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.sendFirstLaunchData(this);
    }
}
