/*
 * Carries the suspended state of DarshanPagingSource.load. When resumed, invokeSuspend stores the
 * delivered value in result, flags label, and calls load again with null and itself, so load
 * continues from the saved label.
 */
package app.flow10;

public final class DarshanLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int I$0;

    public Object result;

    public int label;

    public final DarshanPagingSource this$0;

    /**
     * The caller's continuation goes to the superclass, so completion flows back to it once load
     * finishes.
     */
    public DarshanLoadContinuation(DarshanPagingSource owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function to resume with this continuation
        this.label |= 0x80000000;
        return this$0.load(null, this);
    }
}
