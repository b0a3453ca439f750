/*
 * Resumable frame for ReelsViewModel.resolveVideos that keeps two ReelTimeline values and an
 * ArrayList across suspensions; on resume it re-enters resolveVideos with a null argument and
 * itself.
 */
package app.sync2;

import java.util.ArrayList;

public final class PairContinuation extends a80.c_2 {
    public ReelTimeline first;
    public ArrayList items;
    public final ReelsViewModel owner;
    public Object result;
    public ReelTimeline second;
    public int state;

    public PairContinuation(ReelsViewModel reelsViewModel, a80.c_2 continuation) {
        super(continuation);
        this.owner = reelsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state flags resumption.
        this.state |= Integer.MIN_VALUE;
        return ReelsViewModel.resolveVideos(this.owner, null, this);
    }
}
