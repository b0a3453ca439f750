/*
 * Resume state for applyAddressLookup. On resume it records the value it was given and calls
 * applyAddressLookup again with null arguments and itself, so that call continues from the saved
 * label.
 */
package lorvirel;

public final class LoadMapContinuation extends a80.c_2 {
    public Object result;
    public int label;
    public final LorviRelViewModel owner;

    public LoadMapContinuation(LorviRelViewModel lorviRelViewModel, a80.c_2 continuation) {
        super(continuation);
        this.owner = lorviRelViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return LorviRelViewModel.applyAddressLookup(this.owner, null, null, this);
    }
}
