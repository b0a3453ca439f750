package app.flow12;

import continuation.Continuation2;

/**
 * Resume state for isStoreActive, re-entered with a null argument when resumed.
 */
public final class RetryContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final StoreActivityChecker checker;

    public RetryContinuation(StoreActivityChecker storeActivityChecker, Continuation2 continuation) {
        super(continuation);
        checker = storeActivityChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sign bit flags resumption so the check continues from the saved label.
        label |= 0x80000000;
        return checker.isStoreActive(null, this);
    }
}
