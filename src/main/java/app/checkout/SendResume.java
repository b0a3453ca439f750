/*
 * Saves the state of a suspended CheckoutViewModel.buildAnalyticsPayload call. The fields keep the
 * order body, address, UTM attribution and result across suspension, and invokeSuspend re-enters
 * buildAnalyticsPayload with this object.
 */
package app.checkout;

import teltaza.data.AddressData;
import teltaza.data.PlaceOrderBody;

public final class SendResume extends coroutine.Continuation2 {
    public final CheckoutViewModel owner;
    public int state;
    public PlaceOrderBody call;
    public AddressData client;
    public Object result;
    public analytics4.UtmAttribution body;

    public SendResume(CheckoutViewModel checkoutViewModel, coroutine.Continuation2 continuation) {
        super(continuation);
        this.owner = checkoutViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Both leading arguments are null because this object, passed as the last argument,
        // carries the saved fields and step.
        return CheckoutViewModel.buildAnalyticsPayload(this.owner, null, null, this);
    }
}
