/*
 * Continuation object for a suspended DeeplinkHandler.boolState call, with fields for a list and
 * two ints alongside result and label. On resume it stores the result, sets the top bit of label,
 * and calls boolState again with null and itself.
 */
package app.mandir;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class StateContinuationM extends ContinuationImpl {
    public List items;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final DeeplinkHandler this$0;

    public StateContinuationM(DeeplinkHandler deeplinkHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = deeplinkHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.boolState(null, this);
    }
}
