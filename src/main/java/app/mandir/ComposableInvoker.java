/*
 * Holds every argument of one DarshanPlayerScreenKt.MandirScreen call, so the screen can be called
 * again later with the same values and a new Composer. invoke takes the composer plus an Integer
 * and replays the stored flags, view-model state, callbacks and modifier in their original order.
 */
package app.mandir;

import functions.AnimatedPaymentContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import mandir.TaskGodViewModel;

public final class ComposableInvoker implements Function2 {
    public final boolean $autoPlay1;
    public final boolean $autoPlay2;
    public final boolean $autoPlay3;
    public final boolean $showFin;
    public final boolean $showSwitchControls;
    public final boolean $canGoBackStack;
    public final TaskGodViewModel $viewModelState;
    public final Function0 $onBackClick;
    public final Function1 $immediateFeedback;
    public final Function1 $onChangeGodClick;
    public final Function0 $onClose;
    public final Function0 $onRetry;
    public final boolean $compileMandirImmediateFeedback;
    public final Function1 $onChangePrasadClick;
    public final AnimatedPaymentContent $modifier;
    /**
     * $$adapterlist and $$changedknownmodifiers are the two change-flag words of the stored call,
     * and both pass through ComposeUtils.updateChangedFlags before they are reused.
     */
    public final int $$adapterlist;
    public final int $$changedknownmodifiers;

    public ComposableInvoker(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, TaskGodViewModel taskGodViewModel, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function0 function03, boolean z7, Function1 function13, AnimatedPaymentContent animatedPaymentContent, int changed, int changed1) {
        this.$autoPlay1 = z;
        this.$autoPlay2 = z2;
        this.$autoPlay3 = z3;
        this.$showFin = z4;
        this.$showSwitchControls = z5;
        this.$canGoBackStack = z6;
        this.$viewModelState = taskGodViewModel;
        this.$onBackClick = function0;
        this.$immediateFeedback = function1;
        this.$onChangeGodClick = function12;
        this.$onClose = function02;
        this.$onRetry = function03;
        this.$compileMandirImmediateFeedback = z7;
        this.$onChangePrasadClick = function13;
        this.$modifier = animatedPaymentContent;
        this.$$adapterlist = changed;
        this.$$changedknownmodifiers = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 into the first flag word sets its lowest bit before updateChangedFlags; for
        // example, 4 becomes 5. The second word is passed through as stored.
        DarshanPlayerScreenKt.MandirScreen(this.$autoPlay1, this.$autoPlay2, this.$autoPlay3, this.$showFin, this.$showSwitchControls, this.$canGoBackStack, this.$viewModelState, this.$onBackClick, this.$immediateFeedback, this.$onChangeGodClick, this.$onClose, this.$onRetry, this.$compileMandirImmediateFeedback, this.$onChangePrasadClick, this.$modifier, composer, ComposeUtils.updateChangedFlags(this.$$adapterlist | 1), ComposeUtils.updateChangedFlags(this.$$changedknownmodifiers));
        return Unit.INSTANCE;
    }
}
