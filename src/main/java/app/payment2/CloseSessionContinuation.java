/*
 * Keeps the resume result and label for PaymentViewModel.fetchSessionId, re-entering that method
 * with this object as its only state.
 */
package app.payment2;

public final class CloseSessionContinuation extends a80.c_2 {
    public Object result;
    public final PaymentViewModel owner;
    public int label;

    public CloseSessionContinuation(PaymentViewModel paymentViewModel, a80.c_2 continuation) {
        super(continuation);
        this.owner = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit before passing itself back.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSessionId(this);
    }
}
