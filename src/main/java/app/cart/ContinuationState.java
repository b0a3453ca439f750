/*
 * Continuation for CartUtilsKt.handlePaymentResponse. invokeSuspend stores the resumed value and
 * re-enters that function with this object as its last argument. The public state, navigation,
 * JSON and view-model fields are open for that function to read and write.
 */
package app.cart;

import kotlin.coroutines.Continuation;
import app.payment2.PaymentViewModel;

public final class ContinuationState extends a80.c_2 {

    public Object result;

    public int label;

    public r2.z0_2 firstState;

    public r2.y0_2 lastState;

    public ga.p_2 navController;

    public String text;

    public r2.z0_2 secondState;

    public r2.z0_2 thirdState;

    public z90.d_2 json;

    public r2.z0_2 fourthState;

    public PaymentViewModel viewModel;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    // Keeps the resumed value, flags the call as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every regular argument is null, so on re-entry this object is the only data handed over.
        return CartUtilsKt.handlePaymentResponse(null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
