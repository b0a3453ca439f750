package app.ui3;

import kotlin.coroutines.Continuation;

public final class RoomContinuation extends a80.c_2 {
    public boolean Z$0;
    public Object result;
    public int label;
    public final androidx.room.p_2 this$0;

    public RoomContinuation(androidx.room.p_2 owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks a resume, so a reads its saved state from this continuation and
        // ignores the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.a(null, this);
    }

}
