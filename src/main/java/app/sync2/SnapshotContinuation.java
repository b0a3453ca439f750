/*
 * Resumable frame for the owner's fetchMore that keeps one ReelTimeline snapshot across
 * suspensions; on resume it re-enters fetchMore with itself.
 */
package app.sync2;

public final class SnapshotContinuation extends a80.c_2 {
    public final ReelsViewModel owner;
    public Object result;
    public ReelTimeline snapshot;
    public int state;

    public SnapshotContinuation(ReelsViewModel reelsViewModel, a80.c_2 continuation) {
        super(continuation);
        this.owner = reelsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state marks resumption.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchMore(this);
    }
}
