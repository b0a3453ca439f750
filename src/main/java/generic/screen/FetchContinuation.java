/*
 * Keeps the state of a suspended GenericScreenPagingSource.load call. invokeSuspend stores the
 * resumed value, sets the label's sign bit and re-enters load with this object, so load continues
 * where it stopped.
 */
package generic.screen;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int index;
    public Object result;
    public int label;
    public final GenericScreenPagingSource loader;

    public FetchContinuation(GenericScreenPagingSource source, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.loader = source;
    }
    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.result = paramObject;
        // Sign bit tells the suspend function it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
