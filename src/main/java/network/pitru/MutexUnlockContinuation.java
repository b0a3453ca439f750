/*
 * Holds the suspended state of SheetRepository.prefetch, with a Mutex-typed slot L$0 and a String
 * slot L$1 for saved values. On resume it records the result, sets the sign bit of state and
 * re-enters prefetch, passing itself as the continuation.
 */
package network.pitru;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class MutexUnlockContinuation extends ContinuationImpl {
    public Mutex L$0;
    public String L$1;
    public int label;
    public Object result;
    public int state;
    public final SheetRepository repository;

    public MutexUnlockContinuation(SheetRepository sheetRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = sheetRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.prefetch(this);
    }
}
