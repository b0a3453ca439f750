/*
 * Bottom area of the add-on cart: when run, it optionally shows a discount nudge above the bottom
 * bar, then draws the bar with the currency symbol, the enabled flag and a remembered
 * CartProceedAction. Each remembered object is rebuilt only when one of its inputs has changed,
 * and the order of changed and rememberedValue calls must stay fixed between passes.
 */
package app.cart.addon;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import compose.SlotComposer;

import app.coroutines4.MultiTaskSuspendLambda;

import dralarix.model.CartBottomCta;
import dralarix.model.CartDiscountNudge;
import dralarix.model.LocalityRequest;

import analytics.events.AddonEventTracker;

import json.JsonObject2;

public final class ComposeLambdaD implements Function2 {
    public final LocalityRequest $state;
    public final AddonEventTracker $meta;
    public final boolean $enabled;
    public final List $items;
    public final int $size;
    public final double $ratio;
    public final JsonObject2 $min;
    public final Function1 $onSelect;

    public ComposeLambdaD(LocalityRequest localityRequest, AddonEventTracker addonEventTracker, boolean z, List list, int i, double d, JsonObject2 jsonObject2, Function1 function1) {
        this.$state = localityRequest;
        this.$meta = addonEventTracker;
        this.$enabled = z;
        this.$items = list;
        this.$size = i;
        this.$ratio = d;
        this.$min = jsonObject2;
        this.$onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        SlotComposer composerImpl = (SlotComposer) composer;
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            CartDiscountNudge cartDiscountNudge = this.$state.getBottomCta().discountNudge;
            AddonEventTracker addonEventTracker = this.$meta;
            // The two branches open groups with different keys, so switching between nudge and no
            // nudge replaces the group's slots instead of matching one branch's remembered handler
            // against the other's.
            if (cartDiscountNudge != null) {
                composerImpl.startReplaceGroup(199453028);
                // The nudge is fetched again from getBottomCta for the call; the check above only
                // decided the branch.
                CartDiscountNudge cartDiscountNudge2 = this.$state.getBottomCta().discountNudge;
                boolean changedInstance = composerImpl.changedInstance(addonEventTracker) | composerImpl.changedInstance(this.$state);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    // Keyed on the tracker and state instance, so a new LocalityRequest object
                    // rebuilds the nudge handler.
                    rememberedValue = new MultiTaskSuspendLambda(6, addonEventTracker, this.$state, null);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                ComposeUtils.renderDiscountNudge(cartDiscountNudge2, (Function2) rememberedValue, composerImpl);
                composerImpl.endReplaceGroup(false);
            } else {
                // The empty group keeps the slot layout aligned on passes without a nudge.
                composerImpl.startReplaceGroup(200111313);
                composerImpl.endReplaceGroup(false);
            }
            CartBottomCta bottomCta = this.$state.getBottomCta();
            String str = this.$state.currencySymbol;
            // Each input is read into a local first so the same values feed both the change checks
            // and the new action.
            boolean changed = composerImpl.changed(this.$items);
            int i = this.$size;
            boolean changed2 = changed | composerImpl.changed(i);
            double d = this.$ratio;
            boolean changed3 = composerImpl.changed(d) | changed2 | composerImpl.changedInstance(this.$state) | composerImpl.changedInstance(addonEventTracker);
            JsonObject2 jsonObject2 = this.$min;
            boolean changed4 = composerImpl.changed(jsonObject2) | changed3;
            Function1 function1 = this.$onSelect;
            boolean changed5 = changed4 | composerImpl.changed(function1);
            Object rememberedValue2 = composerImpl.rememberedValue();
            // Seven inputs key the proceed action: items, size, ratio, state, tracker, min and
            // onSelect; $enabled is not among them because it goes to bottomBar directly.
            if (changed5 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new CartProceedAction(addonEventTracker, i, d, jsonObject2, function1, this.$state, this.$items);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function0 function0 = (Function0) rememberedValue2;
            boolean z = this.$enabled;
            DralaRixScreensKt.bottomBar(bottomCta, str, z, function0, composerImpl, 0);
        } else {
            // When shouldExecute refuses, the whole group, nudge included, is skipped.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
