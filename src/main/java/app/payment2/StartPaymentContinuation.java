/*
 * Keeps an order response, payment info, status data, a success value, the resume result and a
 * label for the static PaymentViewModel.verifyPayment across suspension.
 */
package app.payment2;

import app.payment.PaymentStatusData;
import payment.model.PaymentSuccess;
import app.payment.PlaceOrderPaymentInfo;
import app.payment.PlaceOrderResponse;

public final class StartPaymentContinuation extends a80.c_2 {
    public PlaceOrderResponse gateway;
    public PlaceOrderPaymentInfo payment;
    public PaymentStatusData amount;
    public PaymentSuccess request;
    public Object result;
    public final PaymentViewModel owner;
    public int label;

    public StartPaymentContinuation(PaymentViewModel paymentViewModel, a80.c_2 continuation) {
        super(continuation);
        this.owner = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes the owner, three nulls and this object, so the resumed call reads its values only
        // from these fields, after label's sign bit is set.
        return PaymentViewModel.verifyPayment(this.owner, null, null, null, this);
    }
}
