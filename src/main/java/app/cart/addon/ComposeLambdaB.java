/*
 * Restart callback for DralaRixScreens.renderCartState: it keeps the fifteen arguments of one call
 * and two change masks, and replays that call on a given Composer, ignoring the mask it is handed.
 */
package app.cart.addon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose3.PaymentEvent;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

import dralarix.model.Mark;

import analytics.events.AddonEventTracker;

public final class ComposeLambdaB implements Function2 {
    public final Mark $state;
    public final String $label;
    public final AddonEventTracker $meta;
    public final PaymentEvent $style;
    public final long $delay;
    public final Function0 $onStart;
    public final Function0 $onEnd;
    public final Function2 $content;
    public final Function1 $onPress;
    public final Function1 $onDrag;
    public final Function1 $onRelease;
    public final Function1 $onCancel;
    public final Function0 $anchor;
    public final Function1 $onFocus;
    public final Function1 $onBlur;
    public final int $$changed;
    /**
     * Second change mask; with fifteen parameters the call needs two, as each Compose mask holds
     * three bits for at most ten parameters.
     */
    public final int $$changed1;

    /**
     * Constructor order matches the field order and the order of the replayed call.
     */
    public ComposeLambdaB(Mark mark, String str, AddonEventTracker addonEventTracker, PaymentEvent paymentEvent, long j, Function0 function0, Function0 function02, Function2 function2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function0 function03, Function1 function15, Function1 function16, int i, int i2) {
        this.$state = mark;
        this.$label = str;
        this.$meta = addonEventTracker;
        this.$style = paymentEvent;
        this.$delay = j;
        this.$onStart = function0;
        this.$onEnd = function02;
        this.$content = function2;
        this.$onPress = function1;
        this.$onDrag = function12;
        this.$onRelease = function13;
        this.$onCancel = function14;
        this.$anchor = function03;
        this.$onFocus = function15;
        this.$onBlur = function16;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first mask gets the lowest bit, the forced flag, because that bit lives in the
        // first mask alone; the second goes through updateChangedFlags without it.
        DralaRixScreens.renderCartState(this.$state, this.$label, this.$meta, this.$style, this.$delay, this.$onStart, this.$onEnd, this.$content, this.$onPress, this.$onDrag, this.$onRelease, this.$onCancel, this.$anchor, this.$onFocus, this.$onBlur, (Composer) obj, ComposeUtils.updateChangedFlags(this.$$changed | 1), ComposeUtils.updateChangedFlags(this.$$changed1));
        return Unit.INSTANCE;
    }
}
