package app.flow6;

import app.dispatch2.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes MappingCollector.emit after a suspension, keeping only the incoming result, the label
 * and the owning collector. It has no saved locals.
 */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector this$0;

    public EmitContinuation(MappingCollector owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags label with its top bit, then re-enters emit with a null value, because the resumed
        // state lives here.
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
