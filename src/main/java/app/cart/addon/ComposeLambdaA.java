/*
 * Restart callback for DralaRixScreens.renderSection: it keeps every argument of one call plus its
 * change mask, and when invoked with a Composer replays the same call, so the section can be
 * recomposed on its own.
 */
package app.cart.addon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

import app.lastviewed.AstroSuggestionChip;

import dralarix.model.LocalityRequest;

import functions.ActionCallback;
import functions.AnimatedPaymentContent;

public final class ComposeLambdaA implements Function2 {
    public final String $title;
    public final LocalityRequest $theme;
    public final AstroSuggestionChip $state;
    public final Function2 $config;
    public final Function1 $onClick;
    public final Function1 $onDismiss;
    public final Function1 $onSubmit;
    public final Function1 $onCancel;
    public final Function0 $anchor;
    public final Function1 $onSelect;
    public final Function2 $onValue;
    public final AnimatedPaymentContent $content;
    public final Function1 $onClose;
    public final ActionCallback $subtitle;
    /**
     * Change mask of the captured call; it is reused on every replay instead of the mask the
     * replay receives.
     */
    public final int $$changed;

    /**
     * Arguments map one to one, in order, onto the fields below.
     */
    public ComposeLambdaA(String str, LocalityRequest localityRequest, AstroSuggestionChip astroSuggestionChip, Function2 function2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function0 function0, Function1 function15, Function2 function22, AnimatedPaymentContent animatedPaymentContent, Function1 function16, ActionCallback actionCallback, int i) {
        this.$title = str;
        this.$theme = localityRequest;
        this.$state = astroSuggestionChip;
        this.$config = function2;
        this.$onClick = function1;
        this.$onDismiss = function12;
        this.$onSubmit = function13;
        this.$onCancel = function14;
        this.$anchor = function0;
        this.$onSelect = function15;
        this.$onValue = function22;
        this.$content = animatedPaymentContent;
        this.$onClose = function16;
        this.$subtitle = actionCallback;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored; the stored mask gets its lowest bit set, which in
        // Compose marks the call as forced, and updateChangedFlags adjusts it before renderSection
        // runs again with the same fourteen values.
        DralaRixScreens.renderSection(this.$title, this.$theme, this.$state, this.$config, this.$onClick, this.$onDismiss, this.$onSubmit, this.$onCancel, this.$anchor, this.$onSelect, this.$onValue, this.$content, this.$onClose, this.$subtitle, (Composer) obj, ComposeUtils.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
