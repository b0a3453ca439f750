/*
 * Continuation object for a suspended DeeplinkHandler.awaitTasks call. On resume it stores the
 * result, sets the top bit of label, and calls awaitTasks again with itself.
 */
package app.mandir;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateContinuationL extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeeplinkHandler this$0;

    public StateContinuationL(DeeplinkHandler deeplinkHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = deeplinkHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitTasks(this);
    }
}
