/*
 * Keeps the resume result and label for the static PaymentViewModel.emitStatus across suspension.
 */
package app.payment2;

public final class VerifyPaymentContinuation extends a80.c_2 {
    public Object result;
    public final PaymentViewModel owner;
    public int label;

    public VerifyPaymentContinuation(PaymentViewModel paymentViewModel, a80.c_2 continuation) {
        super(continuation);
        this.owner = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes the owner, two nulls and this object.
        return PaymentViewModel.emitStatus(this.owner, null, null, this);
    }
}
