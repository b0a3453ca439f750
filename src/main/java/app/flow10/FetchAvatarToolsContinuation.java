/*
 * Holds the resumption state of MandirApiService.fetchAvatarTools. When resumed, invokeSuspend
 * keeps the incoming value in result, marks label, and calls fetchAvatarTools again with three
 * nulls and this object, so the call continues where it stopped.
 */
package app.flow10;

public final class FetchAvatarToolsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object L$0;

    public String L$1;

    public int I$0;

    public Object result;

    public int label;

    public final MandirApiService this$0;

    public FetchAvatarToolsContinuation(MandirApiService owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function to resume with this continuation
        this.label |= 0x80000000;
        return this$0.fetchAvatarTools(null, null, null, this);
    }
}
