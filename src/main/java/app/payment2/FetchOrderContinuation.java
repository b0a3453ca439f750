/*
 * Keeps the resume result and label for PaymentViewModel.initiatePayment across suspension.
 */
package app.payment2;

public final class FetchOrderContinuation extends a80.c_2 {
    public Object result;
    public final PaymentViewModel owner;
    public int label;

    public FetchOrderContinuation(PaymentViewModel paymentViewModel, a80.c_2 continuation) {
        super(continuation);
        this.owner = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both value arguments are null; only this object carries state.
        return this.owner.initiatePayment(null, null, this);
    }
}
