/*
 * Suspended state of AttributionReporter.collectOnce; on resume the delivered value goes into
 * result, label gets its top bit set to flag a resume, and collectOnce runs again with this
 * object.
 */
package app.analytics7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationG extends ContinuationImpl {
    public int label;
    public Object result;
    public final AttributionReporter reporter;

    public ContinuationG(AttributionReporter attributionReporter, Continuation continuation) {
        super(continuation);
        this.reporter = attributionReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.collectOnce(this);
    }
}
