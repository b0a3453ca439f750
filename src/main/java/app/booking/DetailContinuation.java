package app.booking;

import app.state5.Continuation2;
import java.util.Map;
import lorvirel.LorviRelSchema;

public final class DetailContinuation extends Continuation2 {
    public final PinCodeValidator handler;
    public int flags;

    public Object result;
    public String title;
    public Map params;
    public LorviRelSchema profile;
    public DetailContinuation(PinCodeValidator handler, Continuation2 completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return handler.validatePinCode(null, null, null, null, this);
    }
}
