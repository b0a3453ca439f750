/*
 * Stores the eighteen arguments of a form-section composable call and replays them when invoked
 * with a Composer. invoke casts the first argument to Composer, unboxes and drops the second, and
 * forwards every field to CtaUtils.d in the order the constructor received them. A new argument
 * therefore has to go in the same position in the constructor, the field assignments and the
 * forwarding call.
 */
package puja.form;

import java.util.Map;
import java.util.Set;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.cta.CtaUtils;
import functions.ActionCallback;
import functions.AnimatedPaymentContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormScreenComposable implements Function2 {
    public final ActionCallback $validator;
    public final AnimatedPaymentContent $focusRequester;
    public final ActionCallback $onFocusChange;
    public final Function0<Unit> $onValueChange;
    public final int $updatedCIndex;
    public final int $updatedCInt;
    public final int $warnings;
    public final Map gClosuresState;
    public final Map gFnsState;
    public final Set gGenericFieldsState;
    public final Map gScopesState;
    public final ServiceabilityStatus gStateLifecycleState;
    public final boolean qFnsState;
    public final String qIndex;
    public final boolean qState;
    public final String qState3;
    public final String recordState;
    public final LorviRelSection state;

    /**
     * Parameters map by position, not by type or name: the AnimatedPaymentContent goes into
     * $focusRequester. The last three ints become $updatedCIndex, $updatedCInt and $warnings, in
     * that order.
     */
    public FormScreenComposable(LorviRelSection lorviRelSection, Map map, Map map2, Set set, Map map3, ServiceabilityStatus serviceabilityStatus, boolean z, String str, String str2, boolean z2, String str3, Function0<Unit> function0, ActionCallback actionCallback, AnimatedPaymentContent animatedPaymentContent, ActionCallback actionCallback2, int i, int i2, int i3) {
        this.state = lorviRelSection;
        this.gClosuresState = map;
        this.gFnsState = map2;
        this.gGenericFieldsState = set;
        this.gScopesState = map3;
        this.gStateLifecycleState = serviceabilityStatus;
        this.qFnsState = z;
        this.qIndex = str;
        this.qState3 = str2;
        this.qState = z2;
        this.recordState = str3;
        this.$onValueChange = function0;
        this.$validator = actionCallback;
        this.$focusRequester = animatedPaymentContent;
        this.$onFocusChange = actionCallback2;
        this.$updatedCIndex = i;
        this.$updatedCInt = i2;
        this.$warnings = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer $composer = (Composer) obj;
        // Three int treatments differ: $updatedCIndex gets bit 0 set before N (4 becomes 5),
        // $updatedCInt goes through N without that bit, and $warnings is passed raw.
        CtaUtils.d(this.state, this.gClosuresState, this.gFnsState, this.gGenericFieldsState, this.gScopesState, this.gStateLifecycleState, this.qFnsState, this.qIndex, this.qState3, this.qState, this.recordState, this.$onValueChange, this.$validator, this.$focusRequester, this.$onFocusChange, $composer, ComposeUtils.N(this.$updatedCIndex | 1), ComposeUtils.N(this.$updatedCInt), this.$warnings);
        return Unit.INSTANCE;
    }
}
