/*
 * Suspended state of AnalyticsReporter.loadUtmParams, keeping saved strings, two string arrays and
 * an index position; only label and result are written here.
 */
package app.analytics7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationD extends ContinuationImpl {
    public String locale;
    public String value;
    public int label;
    public String name;
    public Object result;
    public final AnalyticsReporter reporter;
    public String token;
    public String extra;
    public String[] keys;
    public String[] values;
    public int index;

    public ContinuationD(AnalyticsReporter analyticsReporter, Continuation continuation) {
        super(continuation);
        this.reporter = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadUtmParams with nulls for its five ordinary parameters and this
        // continuation last.
        return this.reporter.loadUtmParams(null, null, null, null, null, this);
    }
}
