package app.session2;

import app.state5.Continuation2;

public final class ResumeWithNull extends Continuation2 {
    public Object result;
    public int state;

    public final BillingInfo owner;

    public ResumeWithNull(BillingInfo session, Continuation2 caller) {
        super(caller);
        this.owner = session;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.result = payload;
        this.state |= Integer.MIN_VALUE;
        // Each resume keeps the value, sets the sign bit of state and re-enters update with null
        // and this frame.
        return this.owner.update(null, this);
    }
}
