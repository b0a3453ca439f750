/*
 * Suspended state of AttributionReporter.collectAppInfo, with a saved flag and two strings; a
 * resume stores the value, sets label's top bit and goes back through the static collectAppInfo,
 * passing the reporter explicitly.
 */
package app.analytics7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationJ extends ContinuationImpl {
    public boolean enabled;
    public int label;
    public String name;
    public Object result;
    public final AttributionReporter reporter;
    public String value;

    public ContinuationJ(AttributionReporter attributionReporter, Continuation continuation) {
        super(continuation);
        this.reporter = attributionReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AttributionReporter.collectAppInfo(this.reporter, this);
    }
}
