/*
 * Suspended state of AnalyticsReporter.buildUtmData, holding a UtmInput and several saved strings
 * that are not touched here.
 */
package app.analytics7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationC extends ContinuationImpl {
    public UtmInput input;
    public String config;
    public String email;
    public int label;
    public String name;
    public Object result;
    public final AnalyticsReporter reporter;
    public String token;
    public String value;
    public String extra;
    public String detail;

    public ContinuationC(AnalyticsReporter analyticsReporter, Continuation continuation) {
        super(continuation);
        this.reporter = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this entry as a resume before buildUtmData is re-entered with
        // null input and this object.
        this.label |= Integer.MIN_VALUE;
        return this.reporter.buildUtmData(null, this);
    }
}
