/*
 * Packs every argument of CheckoutScreenKt.CheckoutContent into a Function2, so the checkout
 * content can be handed around as a composable callback and run later. The constructor stores all
 * twenty-four values once in final fields. invoke takes a Composer and an Integer, then forwards
 * the stored values together with the composer in the order CheckoutContent declares them. No
 * field changes after construction, so every invocation renders with the same inputs.
 */
package app.content;

import f3.r_2;

import app.payment2.PaymentViewModel;

import j80.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import paywall3.PaywallCheckoutState;

public final class ComposableSheetLambda implements Function2 {
    public final PaywallCheckoutState state;
    public final a90.i_2 header;
    public final String label;
    public final boolean isEnabled;
    public final String subtitle;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function1 onConfirm;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function1 onItemClick;
    public final Function2 onValueChange;
    public final Function0 onClose;
    public final r_2 navigator;
    public final PaymentViewModel dataSource;
    public final Function1 onResult;
    public final String referenceId;
    public final n_2 controller;
    public final Function1 onExpand;
    public final a90.i_2 handler;
    public final z2.d_2 remoteConfig;
    public final int widthToken;
    public final int heightToken;
    public final int paddingToken;

    /**
     * Parameter order must match the order used in invoke. Swapping two Function1 or Function0
     * callbacks still compiles but wires the wrong action.
     */
    public ComposableSheetLambda(
            PaywallCheckoutState state,
            a90.i_2 header,
            String label,
            boolean isEnabled,
            String subtitle,
            Function1 onSelect,
            Function0 onDismiss,
            Function1 onConfirm,
            Function0 onCancel,
            Function0 onRetry,
            Function1 onItemClick,
            Function2 onValueChange,
            Function0 onClose,
            r_2 navigator,
            PaymentViewModel dataSource,
            Function1 onResult,
            String referenceId,
            n_2 controller,
            Function1 onExpand,
            a90.i_2 handler,
            z2.d_2 remoteConfig,
            int widthToken,
            int heightToken,
            int paddingToken) {
        this.state = state;
        this.header = header;
        this.label = label;
        this.isEnabled = isEnabled;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.onValueChange = onValueChange;
        this.onClose = onClose;
        this.navigator = navigator;
        this.dataSource = dataSource;
        this.onResult = onResult;
        this.referenceId = referenceId;
        this.controller = controller;
        this.onExpand = onExpand;
        this.handler = handler;
        this.remoteConfig = remoteConfig;
        this.widthToken = widthToken;
        this.heightToken = heightToken;
        this.paddingToken = paddingToken;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException. A null second argument fails on intValue, and its value is otherwise
        // not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // widthToken has its lowest bit forced on before r2.i_2.N, so 4 becomes 5 and 5 stays 5.
        // heightToken goes through r2.i_2.N unchanged, and paddingToken is passed as is.
        CheckoutScreenKt.CheckoutContent(this.state, this.header, this.label, this.isEnabled, this.subtitle, this.onSelect, this.onDismiss, this.onConfirm, this.onCancel, this.onRetry, this.onItemClick, this.onValueChange, this.onClose, this.navigator, this.dataSource, this.onResult, this.referenceId, this.controller, this.onExpand, this.handler, this.remoteConfig, composer, r2.i_2.N(this.widthToken | 1), r2.i_2.N(this.heightToken), this.paddingToken);
        // Unit.a is returned because the call is made only for its effect on the composition.
        return Unit.a;
    }
}
