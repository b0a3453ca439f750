/*
 * Keeps strings, a payment info, an order response, the resume result and a label for
 * PaymentViewModel.processGatewayPayment across suspension.
 */
package app.payment2;

import app.payment.PlaceOrderPaymentInfo;
import app.payment.PlaceOrderResponse;

public final class RefundContinuation extends a80.c_2 {
    public String id;
    public PlaceOrderPaymentInfo gateway;
    public PlaceOrderResponse request;
    public String orderId;
    public Object result;
    public String token;
    public final PaymentViewModel owner;
    public int label;

    public RefundContinuation(PaymentViewModel paymentViewModel, a80.c_2 continuation) {
        super(continuation);
        this.owner = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All five value arguments are null, so the resumed call gets its data only from this
        // object.
        return this.owner.processGatewayPayment(null, null, null, null, null, this);
    }
}
