/*
 * Suspended state of AnalyticsReporter.trackUserProperties; its string fields are left for that
 * method, while invokeSuspend stores the resumed value, sets the sign bit of label and calls
 * trackUserProperties with this object.
 */
package app.analytics7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationE extends ContinuationImpl {
    public String code;
    public String email;
    public int label;
    public String name;
    public Object result;
    public final AnalyticsReporter reporter;
    public String token;
    public String value;
    public String extra;
    public String detail;

    public ContinuationE(AnalyticsReporter analyticsReporter, Continuation continuation) {
        super(continuation);
        this.reporter = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.trackUserProperties(this);
    }
}
