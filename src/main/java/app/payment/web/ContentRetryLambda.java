/*
 * Captures every argument of AppContextUtils.PaymentStatusContent so the call can be made again
 * later as a two-argument function. The first argument of invoke must be a Composer, or the cast
 * fails with ClassCastException. The second argument is unused. The changed flags get their lowest
 * bit set and pass through ComposeUtils.updateChangedFlags, while the default mask is forwarded
 * unchanged.
 */
package app.payment.web;

import app.payment.PlaceOrderResponse;

import app.payment2.PaymentFlowBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.Modifier2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import screens.AppContextUtils;

public final class ContentRetryLambda implements Function2 {
    public final PaymentFlowBase $request;
    public final PlaceOrderResponse $config;
    public final Function1 $onResult;
    public final Function0 $onLoad;
    public final Function0 $onError;
    public final Function0 $onRetry;
    public final Function0 $onClose;
    public final Function2 $content;
    public final Modifier2 $modifier;
    /**
     * Changed flags as the caller supplied them. They are adjusted only at invoke time, never
     * stored back.
     */
    public final int $$changed;
    /**
     * Default-argument mask, passed as the last argument of PaymentStatusContent exactly as
     * captured.
     */
    public final int $$default;

    /**
     * Parameters are in the same order as the fields. i is the changed flags and i2 the default
     * mask.
     */
    public ContentRetryLambda(PaymentFlowBase paymentFlowBase, PlaceOrderResponse placeOrderResponse, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function2 function2, Modifier2 modifier, int i, int i2) {
        this.$request = paymentFlowBase;
        this.$config = placeOrderResponse;
        this.$onResult = function1;
        this.$onLoad = function0;
        this.$onError = function02;
        this.$onRetry = function03;
        this.$onClose = function04;
        this.$content = function2;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentFlowBase paymentFlowBase = this.$request;
        PlaceOrderResponse placeOrderResponse = this.$config;
        Function1 function1 = this.$onResult;
        Function0 function0 = this.$onLoad;
        Function0 function02 = this.$onError;
        Function0 function03 = this.$onRetry;
        Function0 function04 = this.$onClose;
        Function2 function2 = this.$content;
        Modifier2 modifier = this.$modifier;
        // For example, a captured value of 6 becomes 7 before updateChangedFlags sees it.
        int N = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        int i = this.$$default;
        AppContextUtils.PaymentStatusContent(paymentFlowBase, placeOrderResponse, function1, function0, function02, function03, function04, function2, modifier, (Composer) obj, N, i);
        return Unit.INSTANCE;
    }
}
