/*
 * Resumable frame for BottomSheetApi.postRatings; on resume it stores the result and calls
 * postRatings again with itself.
 */
package app.bottomsheet;

public final class SyncContinuation extends a80.c_2 {
    public Object data;
    public String key;
    public int label;
    public final BottomSheetApi owner;
    public Object result;
    public int state;

    public SyncContinuation(BottomSheetApi bottomSheetApi, a80.c_2 continuation) {
        super(continuation);
        this.owner = bottomSheetApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags resumption; the rest of label is kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.postRatings(null, this);
    }
}
