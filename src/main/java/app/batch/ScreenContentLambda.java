/*
 * Holds everything BannerKt.renderScreen needs, a store-card payload, five no-argument callbacks,
 * two booleans, three ActionCallback values and a Modifier, so the screen can be drawn again from
 * a Composer alone. invoke casts its first argument to Composer and passes the stored values
 * through in constructor order.
 */
package app.batch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import puja.payload.StoreCardPayload;
import functions.ActionCallback;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.puja.common.BannerKt;

/** Two-arg {@code (Composer, int) -> Unit} lambda that recomposes the screen. */
public final class ScreenContentLambda implements Function2 {

    public final boolean isEnabled;
    public final boolean isError;
    public final ActionCallback labelStyle;
    public final Modifier modifier;
    public final Function0 onDismissRequest;
    public final Function0 onLeadingClick;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTrailingClick;
    public final StoreCardPayload state;
    public final ActionCallback textStyle;
    public final ActionCallback valueStyle;

    /**
     * Stores each argument in its field without checks; null values reach renderScreen as given.
     */
    public ScreenContentLambda(StoreCardPayload state,
        Function0 onPrimary,
        Function0 onSecondary,
        boolean isEnabled,
        boolean isError,
        ActionCallback textStyle,
        ActionCallback labelStyle,
        ActionCallback valueStyle,
        Function0 onLeadingClick,
        Function0 onTrailingClick,
        Function0 onDismissRequest,
        Modifier modifier,
        int i
    ) {
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.isEnabled = isEnabled;
        this.isError = isError;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.valueStyle = valueStyle;
        this.onLeadingClick = onLeadingClick;
        this.onTrailingClick = onTrailingClick;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags input is always the constant 1, so unlike ModifiedContentLambda no captured
        // flags are merged in, and the int handed to invoke only goes through a cast.
        int $changed = ComposeUtils.updateChangedFlags(1);
        // The Composer and the computed flags come last, after the twelve stored values in the
        // same order as the constructor's parameters.
        BannerKt.renderScreen(state, onPrimary, onSecondary, isEnabled, isError, textStyle, labelStyle, valueStyle,
            onLeadingClick, onTrailingClick, onDismissRequest, modifier, composer1, $changed);
        return Unit.INSTANCE;
    }
}
