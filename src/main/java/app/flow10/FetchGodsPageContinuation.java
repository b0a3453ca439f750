/*
 * Holds the suspended state of MandirApiService.fetchGodsPage, including two int and two boolean
 * fields beside result and label. Each resume stores the value, flags label and calls
 * fetchGodsPage(0, null, false, false, null, this).
 */
package app.flow10;

public final class FetchGodsPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int I$0;

    public int I$1;

    public Object L$0;

    public String L$1;

    public boolean Z$0;

    public boolean Z$1;

    public Object result;

    public int label;

    public final MandirApiService this$0;

    public FetchGodsPageContinuation(MandirApiService owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function to resume with this continuation
        this.label |= 0x80000000;
        return this$0.fetchGodsPage(0, null, false, false, null, this);
    }
}
