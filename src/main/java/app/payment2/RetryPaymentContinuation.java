/*
 * Keeps two ints, a long, payment info, an order response, two strings, the resume result and a
 * label for PaymentViewModel.pollVerification across suspension.
 */
package app.payment2;

import app.payment.PlaceOrderPaymentInfo;
import app.payment.PlaceOrderResponse;

public final class RetryPaymentContinuation extends a80.c_2 {
    public int attempt;
    public int count;
    public long delay;
    public PlaceOrderPaymentInfo gateway;
    public PlaceOrderResponse request;
    public String name;
    public String code;
    public Object result;
    public final PaymentViewModel owner;
    public int label;

    public RetryPaymentContinuation(PaymentViewModel paymentViewModel, a80.c_2 continuation) {
        super(continuation);
        this.owner = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets label's sign bit, then passes four nulls and this object, so only these fields
        // carry state.
        return this.owner.pollVerification(null, null, null, null, this);
    }
}
