/*
 * Holds the suspended state of MandirApiService.fetchGodSelection. Each resume stores the value in
 * result, flags label and calls fetchGodSelection(this) again, so the function reads its progress
 * from this object.
 */
package app.flow10;

public final class FetchGodSelectionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int I$0;

    public Object L$0;

    public String L$1;

    public Object result;

    public int label;

    public final MandirApiService this$0;

    public FetchGodSelectionContinuation(MandirApiService owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function to resume with this continuation
        this.label |= 0x80000000;
        return this$0.fetchGodSelection(this);
    }
}
