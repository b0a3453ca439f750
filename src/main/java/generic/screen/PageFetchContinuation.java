/*
 * Saves the state of a suspended GenericScreenApi.fetchScreen call, with firstResult, pageName,
 * index and attempt kept across suspension points. invokeSuspend records the resumed value and
 * re-enters fetchScreen with this object.
 */
package generic.screen;

public final class PageFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object firstResult;
    public String pageName;
    public int index;
    public int attempt;
    public Object result;
    public final GenericScreenApi loader;
    public int label;
    public PageFetchContinuation(GenericScreenApi api, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.loader = api;
    }
    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.result = paramObject;
        // Sign bit tells the suspend function it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.loader.fetchScreen(null, 0, this);
    }
}
