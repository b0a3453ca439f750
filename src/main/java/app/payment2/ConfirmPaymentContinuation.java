/*
 * Carries four strings, the resume result and a label for PaymentViewModel.submitRequest across
 * suspension.
 */
package app.payment2;

public final class ConfirmPaymentContinuation extends a80.c_2 {
    public String id;
    public String name;
    public String code;
    public String token;
    public Object result;
    public final PaymentViewModel owner;
    public int label;

    public ConfirmPaymentContinuation(PaymentViewModel paymentViewModel, a80.c_2 continuation) {
        super(continuation);
        this.owner = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for all five value arguments, so only this object's fields reach the resumed
        // call.
        return PaymentViewModel.submitRequest(this.owner, null, null, null, null, null, this);
    }
}
