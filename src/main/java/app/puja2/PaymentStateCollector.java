/*
 * Reacts once to the current payment flow state. For an in-progress payment it calls store.h().
 * For each finished outcome it records analytics and replaces resultState. create copies the
 * captured states into a fresh instance, and invoke runs that copy's invokeSuspend to the end; the
 * body never suspends. amountState and messageState are shared with
 * PaymentGatewayScreenKt.buildPaymentRequest, which receives them together with clock to build the
 * analytics context for every event.
 */
package app.puja2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import analytics.transaction.TransactionAnalytics;
import analytics.transaction.TransactionAnalyticsContext;

import app.payment2.DirectSuccess;
import app.payment2.Error;
import app.payment2.PaymentFailed;
import app.payment2.PaymentFlowBase;
import app.payment2.PaymentInProgress;
import app.payment2.PaymentSuccess;

public final class PaymentStateCollector extends a80.h implements Function2 {

    public final ga.p_2 store;

    public final TransactionAnalytics analytics;

    public final r2.z0_2 statusFlow;

    public final r2.z0_2 amountState;

    public final r2.z0_2 messageState;

    public final r2.d3_2 clock;

    public final r2.z0_2 resultState;

    /**
     * Each value is stored as given. create passes them back in the same order, so a new parameter
     * has to be added in both places.
     */
    public PaymentStateCollector(ga.p_2 navigator, TransactionAnalytics transactionAnalytics, r2.z0_2 mutableState2, r2.z0_2 mutableState22, r2.z0_2 mutableState23, r2.d3_2 state, r2.z0_2 mutableState24, Continuation continuation) {
        super(2, continuation);
        this.store = navigator;
        this.analytics = transactionAnalytics;
        this.statusFlow = mutableState2;
        this.amountState = mutableState22;
        this.messageState = mutableState23;
        this.clock = state;
        this.resultState = mutableState24;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaymentStateCollector(this.store, this.analytics, this.statusFlow, this.amountState, this.messageState, this.clock, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is cast but not kept; the copy carries only the new
        // continuation. invoke returns Unit whatever invokeSuspend yields.
        PaymentStateCollector paymentStateCollector = (PaymentStateCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.a;
        paymentStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        z70.a_2 coroutineSingletons = z70.a_2.COROUTINE_SUSPENDED;
        gb0.c_2.N($result);
        z90.u_2 jsonFormat = PaymentGatewayScreenKt.defaultScreenKey;
        // The state is read once per run, so a later change needs another run. A null or unlisted
        // subtype matches no instanceof test and does nothing.
        PaymentFlowBase paymentFlowBase = (PaymentFlowBase) this.statusFlow.getValue();
        if (paymentFlowBase instanceof PaymentInProgress) {
            this.store.h();
        } else {
            boolean z = paymentFlowBase instanceof PaymentSuccess;
            r2.z0_2 mutableState2 = this.resultState;
            r2.d3_2 state = this.clock;
            r2.z0_2 mutableState22 = this.messageState;
            r2.z0_2 mutableState23 = this.amountState;
            TransactionAnalytics transactionAnalytics = this.analytics;
            if (z) {
                PaymentSuccess paymentSuccess = (PaymentSuccess) paymentFlowBase;
                // On success, transactionId is stored into amountState and paymentMethod into
                // messageState before the context is built, so the context built next is given the
                // new values.
                mutableState23.setValue(paymentSuccess.transactionId);
                mutableState22.setValue(paymentSuccess.paymentMethod);
                TransactionAnalyticsContext transactionAnalyticsContextBuildPaymentRequest = PaymentGatewayScreenKt.buildPaymentRequest(state, mutableState23, mutableState22);
                transactionAnalytics.trackPaymentSuccess(transactionAnalyticsContextBuildPaymentRequest, paymentSuccess.attemptCount, paymentSuccess.timeToPaymentMs);
                q80.v_2.a.getClass();
                q80.t_2.a.getClass();
                // resultState gets a new q80.u_2 wrapping q80.t_2.b(). Every finished branch does
                // the same and then logs a page entry with the same context it used for the
                // outcome event.
                mutableState2.setValue(new q80.u_2(q80.t_2.b()));
                TransactionAnalytics.trackPageEntry(transactionAnalytics, transactionAnalyticsContextBuildPaymentRequest);
            } else if (paymentFlowBase instanceof DirectSuccess) {
                // DirectSuccess supplies no attempt data here, so success is tracked with 0
                // attempts and a null duration. amountState and messageState keep their earlier
                // values.
                TransactionAnalyticsContext transactionAnalyticsContextBuildPaymentRequest2 = PaymentGatewayScreenKt.buildPaymentRequest(state, mutableState23, mutableState22);
                transactionAnalytics.trackPaymentSuccess(transactionAnalyticsContextBuildPaymentRequest2, 0, null);
                q80.v_2.a.getClass();
                q80.t_2.a.getClass();
                mutableState2.setValue(new q80.u_2(q80.t_2.b()));
                TransactionAnalytics.trackPageEntry(transactionAnalytics, transactionAnalyticsContextBuildPaymentRequest2);
            } else if (paymentFlowBase instanceof PaymentFailed) {
                TransactionAnalyticsContext transactionAnalyticsContextBuildPaymentRequest3 = PaymentGatewayScreenKt.buildPaymentRequest(state, mutableState23, mutableState22);
                PaymentFailed paymentFailed = (PaymentFailed) paymentFlowBase;
                // The failure event takes reason, errorCode and attemptCount straight from the
                // PaymentFailed value.
                transactionAnalytics.trackPaymentFailed(transactionAnalyticsContextBuildPaymentRequest3, paymentFailed.reason, paymentFailed.errorCode, paymentFailed.attemptCount);
                q80.v_2.a.getClass();
                q80.t_2.a.getClass();
                mutableState2.setValue(new q80.u_2(q80.t_2.b()));
                TransactionAnalytics.trackPageEntry(transactionAnalytics, transactionAnalyticsContextBuildPaymentRequest3);
            } else if (paymentFlowBase instanceof Error) {
                TransactionAnalyticsContext transactionAnalyticsContextBuildPaymentRequest4 = PaymentGatewayScreenKt.buildPaymentRequest(state, mutableState23, mutableState22);
                // A generic Error provides only a message, so it is tracked as a failure with an
                // empty error code and 0 attempts.
                transactionAnalytics.trackPaymentFailed(transactionAnalyticsContextBuildPaymentRequest4, ((Error) paymentFlowBase).message, "", 0);
                q80.v_2.a.getClass();
                q80.t_2.a.getClass();
                mutableState2.setValue(new q80.u_2(q80.t_2.b()));
                TransactionAnalytics.trackPageEntry(transactionAnalytics, transactionAnalyticsContextBuildPaymentRequest4);
            }
        }
        return Unit.a;
    }
}
