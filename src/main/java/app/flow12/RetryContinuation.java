/*
 * Holds the resume state of a suspended StoreActivityChecker.isStoreActive call, and calls that
 * method again with itself on resumption.
 */
package app.flow12;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StoreActivityChecker checker;

    public RetryContinuation(StoreActivityChecker storeActivityChecker, Continuation continuation) {
        super(continuation);
        checker = storeActivityChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit in label marks the call below as a resumption and not a new start.
        label |= 0x80000000;
        return checker.isStoreActive(null, this);
    }
}
