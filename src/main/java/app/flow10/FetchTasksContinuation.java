/*
 * Holds the suspended state of StreakRepository.fetchTasks, with four int fields and seven
 * reference fields alongside result and label. Each resume stores the delivered value, flags label
 * and calls fetchTasks(this) again to continue.
 */
package app.flow10;

public final class FetchTasksContinuation extends a80.c_2 {

    public int I$0;

    public int I$1;

    public int I$2;

    public int I$3;

    public Object L$0;

    public String L$1;

    public FetchTasksContinuation L$2;

    public g50.c_2 L$3;

    public v50.d_2 L$4;

    public String L$5;

    public v50.d_2 L$6;

    public Object result;

    public int label;

    public final StreakRepository this$0;

    public FetchTasksContinuation(StreakRepository owner, a80.c_2 continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function to resume with this continuation
        this.label |= 0x80000000;
        return this$0.fetchTasks(this);
    }
}
