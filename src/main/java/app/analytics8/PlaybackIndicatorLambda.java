/*
 * Captures the arguments of one PlayerComposables.PlaybackIndicator call so it can be run later as
 * a two-argument Kotlin function. invoke casts its first argument to r2.o_2 and casts its second
 * to Integer, so null or another type there throws. It then replays the stored values. All fields
 * are final, so every invocation repeats the same call with the same captured callbacks and
 * modifier.
 */
package app.analytics8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaybackIndicatorLambda implements Function2 {

    public final boolean enabled;

    public final boolean checked;

    public final long thumbColor;

    public final long trackColor;

    public final boolean hasIcon;

    public final Function0 onCheckedChange;

    public final Function0 onDisabledClick;

    public final Function1 onLabelClick;

    public final Function0 onLongClick;

    public final f3.r_2 modifier;

    /**
     * Parameters are stored in the order they arrive, and invoke forwards them in that same order.
     */
    public PlaybackIndicatorLambda(boolean enabled,
                                   boolean checked,
                                   long thumbColor,
                                   long trackColor,
                                   boolean hasIcon,
                                   Function0 onCheckedChange,
                                   Function0 onDisabledClick,
                                   Function1 onLabelClick,
                                   Function0 onLongClick,
                                   f3.r_2 modifier,
                                   int changed) {
        this.enabled = enabled;
        this.checked = checked;
        this.thumbColor = thumbColor;
        this.trackColor = trackColor;
        this.hasIcon = hasIcon;
        this.onCheckedChange = onCheckedChange;
        this.onDisabledClick = onDisabledClick;
        this.onLabelClick = onLabelClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r2.o_2 composer = (r2.o_2) composerArg;
        ((Integer) changedArg).getClass();

        // The flags come from r2.i_2.N applied to the fixed constant 905969665, not from the
        // second argument or any stored value, so each call passes the same flags.
        int updatedFlags = r2.i_2.N(905969665);

        boolean enabled = this.enabled;
        boolean checked = this.checked;
        long thumbColor = this.thumbColor;
        long trackColor = this.trackColor;
        boolean hasIcon = this.hasIcon;
        Function0 onCheckedChange = this.onCheckedChange;
        Function0 onDisabledClick = this.onDisabledClick;
        Function1 onLabelClick = this.onLabelClick;
        Function0 onLongClick = this.onLongClick;
        f3.r_2 modifier = this.modifier;


        // Forwards every captured value in constructor order to
        // PlayerComposables.PlaybackIndicator, followed by the cast first argument and the
        // computed flags.
        PlayerComposables.PlaybackIndicator(enabled, checked, thumbColor, trackColor, hasIcon, onCheckedChange, onDisabledClick, onLabelClick, onLongClick, modifier, composer, updatedFlags);

        // Kotlin function types need a result, so Unit.INSTANCE stands for no value.
        return Unit.INSTANCE;
    }
}
