package app.flow10;

/**
 * Saved state for the static fetchGodId, which keeps only result and label between suspensions.
 */
public final class FetchGodIdContinuation extends a80.c_2 {

    public Object result;

    public int label;

    public final StreakRepository this$0;

    public FetchGodIdContinuation(StreakRepository owner, a80.c_2 continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function to resume with this continuation
        this.label |= 0x80000000;
        // fetchGodId is static, so the owner is passed in explicitly.
        return StreakRepository.fetchGodId(this$0, this);
    }
}
