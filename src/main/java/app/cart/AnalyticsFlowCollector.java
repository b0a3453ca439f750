/*
 * Handles each value a flow emits in one of two ways, and kind picks which; each constructor fixes
 * kind. Kind 0 takes a String, logs a form CTA event built from the captured tracker, screen and
 * map state, and then passes the string on to a callback. Kind 1 takes a PlaceOrderResponse, runs
 * the Function0 held in one state, and then starts payment on the view model with values read from
 * the other states. Both kinds share the same fields, which hold different types, so each branch
 * casts them back to what its constructor stored.
 */
package app.cart;

import app.analytics2.FormEventTracker;
import app.compose4.MutableState2;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.FlowCollector;
import app.payment.PlaceOrderResponse;
import app.payment2.PaymentViewModel;
import com.a4b.cam.constants.ScreenName;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

public final class AnalyticsFlowCollector implements FlowCollector {
    /**
     * Set to 0 by the tracker constructor and 1 by the payment constructor; emit treats any value
     * other than 0 as kind 1.
     */
    public final int kind;
    public final Object analytics;
    public final String screenName;
    public final Object screen;
    public final Object detail;
    public final Object onSuccess;
    public final State stateA;
    public final State stateB;

    public AnalyticsFlowCollector(FormEventTracker formEventTracker, String str, ScreenName screenName, String str2, Function1 function1, State state, State state2) {
        this.kind = 0;
        this.analytics = formEventTracker;
        this.screenName = str;
        this.screen = screenName;
        this.detail = str2;
        this.onSuccess = function1;
        this.stateA = state;
        this.stateB = state2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                FormEventTracker formEventTracker = (FormEventTracker) this.analytics;
                ScreenName screen = (ScreenName) this.screen;
                String detail = (String) this.detail;
                State state = this.stateA;
                // Both summaries read stateA's map at emit time, so the event shows the latest
                // form values, and the values summary also uses the selection taken from stateB.
                // The event is logged before onSuccess runs with the emitted string.
                FormEventTracker.logEvent$default(formEventTracker, this.screenName, screen, detail, "Form", "CTA", MapUtils.keysSummary((Map) state.getValue()), MapUtils.valuesSummary((Map) state.getValue(), MapUtils.selection(this.stateB)), null, null, 1920);
                ((Function1) this.onSuccess).invoke(str);
                return Unit.INSTANCE;
            }
            default: {
                // After this cast, the Function0 held in the screen state runs first, before
                // anything is read for payment.
                PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) obj;
                ((Function0) ((MutableState2) this.screen).getValue()).invoke();
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.analytics;
                CoroutineScope coroutineScope = (CoroutineScope) this.detail;
                // text, flag and extra are read from their states now, not at construction, so
                // changes made before the emission are picked up.
                String text = (String) ((MutableState2) this.onSuccess).getValue();
                boolean flag = ((Boolean) ((MutableState2) this.stateA).getValue()).booleanValue();
                String extra = (String) ((MutableState2) this.stateB).getValue();
                PaymentViewModel.startPayment$default(paymentViewModel, coroutineScope, placeOrderResponse, text, flag, this.screenName, null, extra, 176);
                return Unit.INSTANCE;
            }
        }
    }

    public AnalyticsFlowCollector(PaymentViewModel paymentViewModel, CoroutineScope coroutineScope, String str, MutableState2 mutableState, MutableState2 mutableState2, MutableState2 mutableState3, MutableState2 mutableState4) {
        this.kind = 1;
        this.analytics = paymentViewModel;
        this.detail = coroutineScope;
        this.screenName = str;
        this.screen = mutableState;
        this.onSuccess = mutableState2;
        this.stateA = mutableState3;
        this.stateB = mutableState4;
    }
}
