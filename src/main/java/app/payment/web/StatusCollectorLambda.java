/*
 * Reads the current payment flow state once and, depending on its type, reports it to analytics
 * and updates the shared UI state. PaymentComplete only calls onComplete. PaymentSuccess,
 * DirectSuccess, PaymentFailed and Error each send an event through the PaymentEventTracker, build
 * a TransactionAnalyticsContext from the captured keys and state holders, and record success or
 * failure on the TransactionAnalytics. Each of those four then stores a fresh TimeMark and records
 * page entry. Any other state does nothing. The body never suspends, so one invokeSuspend call
 * runs it to the end.
 */
package app.payment.web;

import analytics.transaction.PaymentEventTracker;
import analytics.transaction.TransactionAnalytics;
import analytics.transaction.TransactionAnalyticsContext;

import app.payment.PlaceOrderPaymentInfo;
import app.payment.PlaceOrderResponse;

import app.payment2.DirectSuccess;
import app.payment2.Error;
import app.payment2.PaymentComplete;
import app.payment2.PaymentFailed;
import app.payment2.PaymentFlowBase;
import app.payment2.PaymentSuccess;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import results.ResultUtils;

import app.compose4.MutableState2;
import androidx.compose.runtime.State;

import timing.MonotonicClock;
import kotlin.time.TimeMark;

import tracking.AnalyticsContextFactory;

public final class StatusCollectorLambda extends SuspendLambda implements Function2 {
    public final Function0 $onComplete;
    public final String $title;
    public final PaymentEventTracker $writer;
    public final String $pageId;
    public final String $url;
    public final String $path;
    public final TransactionAnalytics $updater;
    /**
     * Source of the flow state. It is read once per run, so a change made afterwards is handled
     * only if this lambda runs again.
     */
    public final MutableState2 $statusState;
    /**
     * Holds a PlaceOrderResponse or null. It supplies the order id and gateway, and the holder
     * itself is passed to AnalyticsContextFactory.create.
     */
    public final State $contentState;
    /**
     * Receives the transaction id on PaymentSuccess, before the analytics context is built from
     * it.
     */
    public final MutableState2 $subtitleState;
    public final MutableState2 $detailState;
    public final String $cacheKey;
    /**
     * Gets a new TimeMark each time one of the four reported states is handled.
     */
    public final MutableState2 $timeState;

    public StatusCollectorLambda(Function0 onComplete, String title, PaymentEventTracker writer, String pageId, String url,
            String path, TransactionAnalytics updater, MutableState2 statusState, State contentState,
            MutableState2 subtitleState, MutableState2 detailState, String cacheKey, MutableState2 timeState,
            Continuation continuation) {
        super(2, continuation);
        this.$onComplete = onComplete;
        this.$title = title;
        this.$writer = writer;
        this.$pageId = pageId;
        this.$url = url;
        this.$path = path;
        this.$updater = updater;
        this.$statusState = statusState;
        this.$contentState = contentState;
        this.$subtitleState = subtitleState;
        this.$detailState = detailState;
        this.$cacheKey = cacheKey;
        this.$timeState = timeState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StatusCollectorLambda(this.$onComplete, this.$title, this.$writer, this.$pageId, this.$url, this.$path, this.$updater, this.$statusState, this.$contentState, this.$subtitleState, this.$detailState, this.$cacheKey, this.$timeState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh copy, so a run never reuses another run's continuation.
        return ((StatusCollectorLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure. When started through invoke the value is
        // Unit, so nothing is thrown.
        ResultUtils.throwOnFailure(obj);
        PaymentFlowBase paymentFlowBase = (PaymentFlowBase) this.$statusState.getValue();
        if (paymentFlowBase instanceof PaymentComplete) {
            this.$onComplete.invoke();
        } else if (paymentFlowBase instanceof PaymentSuccess) {
            PaymentSuccess success = (PaymentSuccess) paymentFlowBase;
            PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) this.$contentState.getValue();
            // If the response or its orderId is null, the id becomes "". For example, a null
            // contentState reports orderId "".
            String orderId = placeOrderResponse != null ? placeOrderResponse.orderId : null;
            if (orderId == null) {
                orderId = "";
            }
            String paymentId = success.transactionId;
            PlaceOrderResponse placeOrderResponse2 = (PlaceOrderResponse) this.$contentState.getValue();
            // Takes the gateway from paymentInfo.paymentGateway, falling back to "" if the
            // response, paymentInfo or gateway is null.
            String gateway = null;
            if (placeOrderResponse2 != null) {
                PlaceOrderPaymentInfo placeOrderPaymentInfo = placeOrderResponse2.paymentInfo;
                if (placeOrderPaymentInfo != null) {
                    gateway = placeOrderPaymentInfo.paymentGateway;
                }
            }
            if (gateway == null) {
                gateway = "";
            }
            String paymentMethod = success.paymentMethod;
            // A null title is reported as "". The same rule applies in every branch.
            String title = this.$title == null ? "" : this.$title;
            // The trailing 32 is the default-argument mask for the $default helper. The
            // DirectSuccess branch passes 60 with fewer values.
            PaymentEventTracker.trackPaymentSuccess$default(this.$writer, this.$pageId, orderId, paymentId, gateway, paymentMethod, title, this.$url, this.$path, 32);
            // Both states are set before the context is created below, so the factory receives the
            // holders already updated.
            this.$subtitleState.setValue(success.transactionId);
            this.$detailState.setValue(success.paymentMethod);
            TransactionAnalyticsContext context = AnalyticsContextFactory.create(this.$cacheKey, this.$pageId, this.$url, this.$path, this.$contentState, this.$subtitleState, this.$detailState);
            // Attempt count and time to payment come from the success state itself.
            this.$updater.trackPaymentSuccess(context, success.attemptCount, success.timeToPaymentMs);
            // Reads the clock only after success is recorded, and the mark is stored before page
            // entry is tracked.
            long now = MonotonicClock.read();
            this.$timeState.setValue(new TimeMark(now));
            TransactionAnalytics.trackPageEntry(this.$updater, context);
        } else if (paymentFlowBase instanceof DirectSuccess) {
            // The order id comes from the state's own response, not from contentState. Payment id,
            // gateway and method are passed as null.
            String orderId = ((DirectSuccess) paymentFlowBase).response.orderId;
            String title = this.$title == null ? "" : this.$title;
            PaymentEventTracker.trackPaymentSuccess$default(this.$writer, this.$pageId, orderId, null, null, null, title, this.$url, this.$path, 60);
            TransactionAnalyticsContext context = AnalyticsContextFactory.create(this.$cacheKey, this.$pageId, this.$url, this.$path, this.$contentState, this.$subtitleState, this.$detailState);
            // Reported with 0 attempts and no time to payment.
            this.$updater.trackPaymentSuccess(context, 0, null);
            long now = MonotonicClock.read();
            this.$timeState.setValue(new TimeMark(now));
            TransactionAnalytics.trackPageEntry(this.$updater, context);
        } else if (paymentFlowBase instanceof PaymentFailed) {
            PaymentFailed failed = (PaymentFailed) paymentFlowBase;
            // The same reason string goes to both the tracker and the analytics updater.
            String reason = failed.reason;
            PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) this.$contentState.getValue();
            String orderId = placeOrderResponse != null ? placeOrderResponse.orderId : null;
            if (orderId == null) {
                orderId = "";
            }
            PlaceOrderResponse placeOrderResponse2 = (PlaceOrderResponse) this.$contentState.getValue();
            String gateway = null;
            if (placeOrderResponse2 != null) {
                PlaceOrderPaymentInfo placeOrderPaymentInfo = placeOrderResponse2.paymentInfo;
                if (placeOrderPaymentInfo != null) {
                    gateway = placeOrderPaymentInfo.paymentGateway;
                }
            }
            if (gateway == null) {
                gateway = "";
            }
            String title = this.$title == null ? "" : this.$title;
            this.$writer.trackPaymentFailure(this.$pageId, reason, orderId, gateway, title, this.$url, this.$path);
            TransactionAnalyticsContext context = AnalyticsContextFactory.create(this.$cacheKey, this.$pageId, this.$url, this.$path, this.$contentState, this.$subtitleState, this.$detailState);
            // Failure analytics get the reason, the error code and the attempt count from the
            // failed state.
            this.$updater.trackPaymentFailed(context, failed.reason, failed.errorCode, failed.attemptCount);
            long now = MonotonicClock.read();
            this.$timeState.setValue(new TimeMark(now));
            TransactionAnalytics.trackPageEntry(this.$updater, context);
        } else if (paymentFlowBase instanceof Error) {
            Error error = (Error) paymentFlowBase;
            String message = error.message;
            PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) this.$contentState.getValue();
            String orderId = placeOrderResponse != null ? placeOrderResponse.orderId : null;
            if (orderId == null) {
                orderId = "";
            }
            String title = this.$title == null ? "" : this.$title;
            // Error carries no gateway, so "" is sent. Analytics below get "" as the error code
            // and 0 attempts.
            this.$writer.trackPaymentFailure(this.$pageId, message, orderId, "", title, this.$url, this.$path);
            TransactionAnalyticsContext context = AnalyticsContextFactory.create(this.$cacheKey, this.$pageId, this.$url, this.$path, this.$contentState, this.$subtitleState, this.$detailState);
            this.$updater.trackPaymentFailed(context, error.message, "", 0);
            long now = MonotonicClock.read();
            this.$timeState.setValue(new TimeMark(now));
            // Page entry is always recorded last, after the failure and the new TimeMark.
            TransactionAnalytics.trackPageEntry(this.$updater, context);
        }
        return Unit.INSTANCE;
    }
}
