/*
 * Holds the resume state of a suspended MappingFlowCollector.emit call; when the coroutine
 * resumes, it stores the result and hands itself back to emit.
 */
package app.flow12;

import app.flow9.MappingFlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SafeEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    /**
     * This is the collector whose emit gets resumed; it is fixed when the object is built.
     */
    public final MappingFlowCollector collector;

    public SafeEmitContinuation(
            MappingFlowCollector mappingFlowCollector,
            Continuation continuation
    ) {
        super(continuation);
        collector = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the value or failure the coroutine resumed with, so emit can read it back.
        result = obj;
        // Mark the state machine as resumed before re-entering emit.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
