/*
 * Keeps one string, the resume result and a label for PaymentViewModel.resolveReference across
 * suspension.
 */
package app.payment2;

public final class ProcessPaymentContinuation extends a80.c_2 {
    public String code;
    public Object result;
    public final PaymentViewModel owner;
    public int label;

    public ProcessPaymentContinuation(PaymentViewModel paymentViewModel, a80.c_2 continuation) {
        super(continuation);
        this.owner = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets label's sign bit, then re-enters with a null value and this object.
        return this.owner.resolveReference(null, this);
    }
}
