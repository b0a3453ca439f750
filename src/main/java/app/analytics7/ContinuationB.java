/*
 * Suspended state of AnalyticsReporter.sendUtmData, with a saved key string beside label and
 * result; each resume records the value, flags label's top bit and calls sendUtmData again with
 * null arguments and this continuation.
 */
package app.analytics7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationB extends ContinuationImpl {
    public String key;
    public int label;
    public Object result;
    public final AnalyticsReporter reporter;

    public ContinuationB(AnalyticsReporter analyticsReporter, Continuation continuation) {
        super(continuation);
        this.reporter = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.sendUtmData(null, null, this);
    }
}
