/*
 * Resumable frame for BottomSheetApi.fetchBottomSheet; on resume it stores the result and
 * re-enters that method with itself.
 */
package app.bottomsheet;

public final class FetchContinuation extends a80.c_2 {
    public Object data;
    public String key;
    public int label;
    public final BottomSheetApi owner;
    public Object result;
    public int state;

    public FetchContinuation(BottomSheetApi bottomSheetApi, a80.c_2 continuation) {
        super(continuation);
        this.owner = bottomSheetApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed; the lower label bits stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchBottomSheet(null, null, this);
    }
}
