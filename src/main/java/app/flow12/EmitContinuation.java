/*
 * Holds the resume state of a suspended MappingFlowCollector.emit call, and calls emit again with
 * itself when the coroutine resumes.
 */
package app.flow12;

import app.flow9.MappingFlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final MappingFlowCollector collector;

    public EmitContinuation(
            MappingFlowCollector mappingFlowCollector,
            Continuation continuation
    ) {
        super(continuation);
        collector = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of label flags this call as a resumption of emit rather than a
        // fresh call.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
