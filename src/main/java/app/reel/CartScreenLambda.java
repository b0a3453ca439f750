/*
 * Calls ReelComponentsKt.renderReel again with fifteen captured values, then the composer passed
 * as the first argument, then changedBits or'd with 1 and run through updateChangedFlags. The
 * second argument is never read, and the call returns Unit. The fields exist only to hold
 * renderReel's arguments between construction and invocation, so each field mirrors one renderReel
 * parameter in the same order.
 */
package app.reel;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.reels.Reel;
import app.reels.ReelsTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import uicore.Modifier2;

public final class CartScreenLambda implements Function2 {
    public final Reel state;
    /**
     * startTime and endTime are both long. Swapping them at construction would compile and would
     * reach renderReel unnoticed.
     */
    public final long startTime;
    public final long endTime;
    public final Function1 onSelect;

    public final ReelsTheme style;

    public final boolean enabled;
    public final Function1 onClick;

    public final Function0 leadingIcon;
    public final Function1 onLongClick;

    public final Function0 trailingIcon;
    public final Function2 onSubmit;

    public final Function0 content;
    public final Function1 onDismiss;
    public final Function0 onRetry;
    public final Modifier2 shape;
    /**
     * Combined with 1 before updateChangedFlags. For example, 2 becomes 3.
     */
    public final int changedBits;
    public CartScreenLambda(Reel state, long startTime, long endTime, Function1 onSelect, ReelsTheme style, boolean enabled, Function1 onClick, Function0 leadingIcon, Function1 onLongClick, Function0 trailingIcon, Function2 onSubmit, Function0 content, Function1 onDismiss, Function0 onRetry, Modifier2 shape, int changedBits) {
        this.state = state;
        this.startTime = startTime;
        this.endTime = endTime;
        this.onSelect = onSelect;
        this.style = style;
        this.enabled = enabled;
        this.onClick = onClick;
        this.leadingIcon = leadingIcon;
        this.onLongClick = onLongClick;
        this.trailingIcon = trailingIcon;
        this.onSubmit = onSubmit;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.shape = shape;
        this.changedBits = changedBits;
    }



    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;

        // The arguments are positional, and several are Function0 or Function1 of the same raw
        // type. A reordering here or in the constructor would compile yet send callbacks to the
        // wrong parameters.
        ReelComponentsKt.renderReel(this.state, this.startTime, this.endTime, this.onSelect, this.style, this.enabled, this.onClick, this.leadingIcon, this.onLongClick, this.trailingIcon, this.onSubmit, this.content, this.onDismiss, this.onRetry, this.shape, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
