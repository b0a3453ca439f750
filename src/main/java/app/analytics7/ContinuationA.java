/*
 * Suspended state of AnalyticsReporter.observeExperiments; each resume stores the value, sets the
 * top bit of label so the method can tell a resume from a fresh call, and re-enters it.
 */
package app.analytics7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationA extends ContinuationImpl {
    public int label;
    public Object result;
    public final AnalyticsReporter reporter;

    public ContinuationA(AnalyticsReporter analyticsReporter, Continuation continuation) {
        super(continuation);
        this.reporter = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.observeExperiments(this);
    }
}
