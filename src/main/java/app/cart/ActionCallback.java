/*
 * Maps a fixed integer kind onto one of three actions on a PaymentViewModel. Kinds 0, 1, 2 and 5
 * call reset, and kinds 3, 6 and 8 call resumePendingPayment. Kinds 4, 7 and every other value
 * call k on the view model's uiEvents with null and PaymentEvents.instance. Each path returns
 * Unit.INSTANCE.
 */
package app.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import payment.PaymentEvents;
import app.payment2.PaymentViewModel;

public final class ActionCallback implements Function0 {

    /**
     * Set once in the constructor. A value outside 0 to 8 does not fail; it lands in the default
     * branch and so sends the uiEvents event.
     */
    public final int kind;

    public final PaymentViewModel viewModel;

    public ActionCallback(PaymentViewModel paymentViewModel, int i) {
        this.kind = i;
        this.viewModel = paymentViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.reset();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.reset();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.reset();
                return Unit.INSTANCE;
            case 3:
                this.viewModel.resumePendingPayment();
                return Unit.INSTANCE;
            case 4:
                a90.e2_2 uiEvents = this.viewModel.uiEvents;
                // getClass here only throws a NullPointerException when uiEvents is null, so that
                // happens before k is reached.
                uiEvents.getClass();
                uiEvents.k(null, PaymentEvents.instance);
                return Unit.INSTANCE;
            case 5:
                this.viewModel.reset();
                return Unit.INSTANCE;
            case 6:
                this.viewModel.resumePendingPayment();
                return Unit.INSTANCE;
            case 7:
                a90.e2_2 uiEvents2 = this.viewModel.uiEvents;
                uiEvents2.getClass();
                uiEvents2.k(null, PaymentEvents.instance);
                return Unit.INSTANCE;
            case 8:
                this.viewModel.resumePendingPayment();
                return Unit.INSTANCE;
            default:
                a90.e2_2 uiEvents3 = this.viewModel.uiEvents;
                uiEvents3.getClass();
                uiEvents3.k(null, PaymentEvents.instance);
                return Unit.INSTANCE;
        }
    }
}
