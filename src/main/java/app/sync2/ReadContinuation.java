/*
 * Resumable frame for ReelsViewModel.loadEntry; on resume it saves the result and re-enters
 * loadEntry with the owner, a null argument and itself.
 */
package app.sync2;

public final class ReadContinuation extends a80.c_2 {
    public final ReelsViewModel owner;
    public Object result;
    public int state;

    public ReadContinuation(ReelsViewModel reelsViewModel, a80.c_2 continuation) {
        super(continuation);
        this.owner = reelsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state marks resumption.
        this.state |= Integer.MIN_VALUE;
        return ReelsViewModel.loadEntry(this.owner, null, this);
    }
}
