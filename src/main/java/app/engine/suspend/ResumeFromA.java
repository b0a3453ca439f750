/*
 * Saves the state of a suspended OrderStatusRepository.fetchOrderStatuses call. Its flag bits live
 * in stateFlags, because the field named state holds an object. On resume it re-enters
 * fetchOrderStatuses with false, null and itself.
 */
package app.engine.suspend;

public final class ResumeFromA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final OrderStatusRepository owner;
    public Object result;
    public int stateFlags;
    public boolean started;
    public Object state;
    public int index;
    public String key;

    public ResumeFromA(OrderStatusRepository repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit goes on stateFlags, not on the object field state.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.fetchOrderStatuses(false, null, this);
    }
}
