/*
 * Resumable frame for ReelsViewModel.loadNextPage; on resume it stores the result and re-enters
 * that static method with the owner and itself.
 */
package app.sync2;

public final class KeyedContinuation extends a80.c_2 {
    public String key;
    public final ReelsViewModel owner;
    public Object result;
    public int state;

    public KeyedContinuation(ReelsViewModel reelsViewModel, a80.c_2 continuation) {
        super(continuation);
        this.owner = reelsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Here the sign bit goes into state.
        this.state |= Integer.MIN_VALUE;
        return ReelsViewModel.loadNextPage(this.owner, this);
    }
}
