/*
 * Resumption frame for SharedFlowOwner.share: it stores the resume value and a label, and keeps a
 * SendChannel across the suspension. On resume it calls share again with a null channel and
 * itself.
 */
package app.dispatch2;

import kotlinx.coroutines.channels.SendChannel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SharingContinuation extends ContinuationImpl {
    public SendChannel savedCollector;
    public Object result;
    public int label;
    public final SharedFlowOwner owner;

    public SharingContinuation(SharedFlowOwner sharedFlowOwner, Continuation continuation) {
        super(continuation);
        this.owner = sharedFlowOwner;
    }

    @Override // app.state5.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.share(null, this);
    }
}
