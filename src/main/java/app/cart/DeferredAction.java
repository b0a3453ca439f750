/*
 * Packages one of two deferred actions behind Function0, and the constructor that ran decides
 * which one. Kind 0 parses the String in primaryState as JSON and passes the object through
 * Logger2.resolvePayment with the LiveSlotIneligible target. It then launches a PageLoadTracker on
 * the stored CoroutineScope with the view model, navigation controller and states. Kind 1 stores a
 * new time mark, measures the gap since the earlier mark and sends a page impression through
 * TransactionAnalytics. Both kinds reuse the generic Object and state fields, so what each field
 * holds depends on kind.
 */
package app.cart;

import analytics.transaction.TransactionAnalytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.logging2.Logger2;
import params.EmojiCallback;
import app.payment2.LiveSlotIneligible;
import app.payment2.PaymentFlowBase;
import app.payment2.PaymentViewModel;

public final class DeferredAction implements Function0 {

    public final int kind;

    public final Object target;

    public final r2.z0_2 primaryState;

    public final r2.z0_2 secondaryState;

    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public final Object fourthArg;

    public final r2.z0_2 firstState;

    public final r2.z0_2 secondState;

    public final r2.z0_2 thirdState;

    public final r2.z0_2 lastState;

    /**
     * For kind 0, firstArg is the scope, secondArg the z90.d_2 json, thirdArg the view model and
     * fourthArg the navigation controller. lastState holds the r2.y0_2 value, and primaryState
     * holds the JSON text.
     */
    public DeferredAction(LiveSlotIneligible liveSlotIneligible, CoroutineScope coroutineScope, r2.z0_2 jsonState, z90.d_2 json, PaymentViewModel paymentViewModel, ga.p_2 navController, r2.z0_2 mutableState, r2.z0_2 mutableState2, r2.z0_2 mutableState3, r2.z0_2 mutableState4, r2.y0_2 primitiveState) {
        this.kind = 0;
        this.target = liveSlotIneligible;
        this.firstArg = coroutineScope;
        this.primaryState = jsonState;
        this.secondArg = json;
        this.thirdArg = paymentViewModel;
        this.fourthArg = navController;
        this.secondaryState = mutableState;
        this.firstState = mutableState2;
        this.secondState = mutableState3;
        this.thirdState = mutableState4;
        this.lastState = primitiveState;
    }

    /**
     * For kind 1, primaryState receives each new time mark and secondaryState is read as the
     * earlier one. The four Strings become firstArg to fourthArg and go to
     * EmojiCallback.buildParams in that order.
     */
    public DeferredAction(TransactionAnalytics transactionAnalytics, r2.z0_2 mutableState, r2.z0_2 mutableState2, String str, String str2, String str3, String str4, r2.z0_2 mutableState3, r2.z0_2 mutableState4, r2.z0_2 mutableState5, r2.z0_2 mutableState6) {
        this.kind = 1;
        this.target = transactionAnalytics;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
        this.fourthArg = str4;
        this.firstState = mutableState3;
        this.secondState = mutableState4;
        this.thirdState = mutableState5;
        this.lastState = mutableState6;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Long valueOf;
        switch (this.kind) {
            case 0:
                Object result;
                v70.s_2 resultCompanion = v70.u_2.b;
                try {
                    // Any Throwable from parsing or from z90.p_2.m is caught here. The value from
                    // gb0.c_2.n then stands as the result, and just below a v70.t_2 result is
                    // turned into null.
                    result = z90.p_2.m(z90.d_2.d.e((String) this.primaryState.getValue()));
                } catch (Throwable th) {
                    v70.s_2 resultCompanion2 = v70.u_2.b;
                    result = gb0.c_2.n(th);
                }
                z90.b0_2 jsonObject = (z90.b0_2) (result instanceof v70.t_2 ? null : result);
                // When the result is null or a v70.t_2, nothing is launched and the action simply
                // returns Unit.
                if (jsonObject != null) {
                    z90.b0_2 jsonObjectResolvePayment = Logger2.resolvePayment(jsonObject, (LiveSlotIneligible) this.target);
                    // x80.d0_2.B gets the scope, two nulls, the PageLoadTracker and the constant
                    // 3. The tracker receives the object returned by resolvePayment rather than
                    // the parsed one, together with every stored state and a trailing null.
                    x80.d0_2.B((CoroutineScope) this.firstArg, null, null, new PageLoadTracker((z90.d_2) this.secondArg, jsonObjectResolvePayment, (PaymentViewModel) this.thirdArg, (CoroutineScope) this.firstArg, (ga.p_2) this.fourthArg, this.secondaryState, this.primaryState, this.firstState, this.secondState, this.thirdState, (r2.y0_2) this.lastState, null), 3);
                }
                return Unit.INSTANCE;
            default:
                // Stores a fresh time mark and reports the time elapsed since the earlier mark.
                q80.v_2.a.getClass();
                q80.t_2.a.getClass();
                q80.u_2 timeMark = new q80.u_2(q80.t_2.b());
                this.primaryState.setValue(timeMark);
                q80.u_2 previousMark = (q80.u_2) this.secondaryState.getValue();
                // With no earlier mark stored, the elapsed value passed to trackPageImpression is
                // null rather than zero.
                if (previousMark != null) {
                    valueOf = Long.valueOf(q80.f_2.e(q80.u_2.c(previousMark.a)));
                } else {
                    valueOf = null;
                }
                ((TransactionAnalytics) this.target).trackPageImpression(EmojiCallback.buildParams((String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (String) this.fourthArg, this.firstState, this.secondState, this.thirdState), valueOf, EmojiCallback.toStatus((PaymentFlowBase) this.lastState.getValue()));
                return Unit.INSTANCE;
        }
    }
}
