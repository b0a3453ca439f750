/*
 * Item content for a lazy list of add-on sections: for the string at the given index it opens a
 * movable group keyed by that string, reads the current AstroSuggestionChip from a State,
 * remembers five handlers built from the captured tracker, bounds and labels, and renders the
 * section through DralaRixScreens.renderSection. Each handler is rebuilt only when one of its own
 * inputs changes. The sequence of changed and rememberedValue calls must stay identical on every
 * pass, since the composer hands out remembered values in call order.
 */
package app.cart.addon;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose4.ClockState;
import androidx.compose.runtime.Composer;
import app.compose4.MutableState2;
import compose.SlotComposer;
import androidx.compose.runtime.State;

import app.callbacks.ComposeItemLambda;

import app.mandir.ComposeLambda;

import app.lastviewed.AstroSuggestionChip;

import analytics.events.AddonEventTracker;

import cart.AstroAddOnPayload;

import dralarix.model.LocalityRequest;

import functions.ActionCallback;
import functions.AnimatedPaymentContent;

import androidx.compose.foundation.lazy.LazyItemScope;

import json.JsonObject2;

public final class ComposeScreen implements AnimatedPaymentContent {
    public final ArrayList $items;
    public final LocalityRequest $state;
    public final Function2 $config;
    public final Function1 $onClick;
    public final Function1 $onSelect;
    public final Function1 $onDismiss;
    public final Function1 $onFilter;
    public final Function0 $onReset;
    public final Map $extras;
    public final AddonEventTracker $meta;
    public final JsonObject2 $min;
    public final JsonObject2 $max;
    public final String $theme;
    public final String $subtitle;
    public final String $label;
    public final Function1 $onValue;
    public final State $scope;
    public final ClockState $scroll;
    public final MutableState2 $focus;
    public final MutableState2 $hover;

    /**
     * The fourth argument is stored in $onSelect and the fifth in $onClick, the reverse of how the
     * fields are declared; keep this pairing when adding callers.
     */
    public ComposeScreen(ArrayList arrayList, LocalityRequest localityRequest, Function2 function2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function0 function0, Map map, AddonEventTracker addonEventTracker, JsonObject2 jsonObject2, JsonObject2 jsonObject22, String str, String str2, String str3, Function1 function15, State state, ClockState clockState, MutableState2 mutableState2, MutableState2 mutableState22) {
        this.$items = arrayList;
        this.$state = localityRequest;
        this.$config = function2;
        this.$onSelect = function1;
        this.$onClick = function12;
        this.$onDismiss = function13;
        this.$onFilter = function14;
        this.$onReset = function0;
        this.$extras = map;
        this.$meta = addonEventTracker;
        this.$min = jsonObject2;
        this.$max = jsonObject22;
        this.$theme = str;
        this.$subtitle = str2;
        this.$label = str3;
        this.$onValue = function15;
        this.$scope = state;
        this.$scroll = clockState;
        this.$focus = mutableState2;
        this.$hover = mutableState22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int flags = ((Number) obj4).intValue();
        // adds the change bits for the item scope and the index when the caller left them open
        int changed;
        // Mask 6 covers the scope: 4 means it changed, 2 that it did not.
        if ((flags & 6) == 0) {
            changed = (((SlotComposer) composer).changed(lazyItemScope) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        // Mask 48 covers the index the same way, with 32 for changed and 16 for unchanged.
        if ((flags & 48) == 0) {
            changed |= ((SlotComposer) composer).changed(i) ? 32 : 16;
        }
        SlotComposer composerImpl = (SlotComposer) composer;
        // Example: flags 0 with neither value changed gives 2 | 16 = 18, and 18 & 147 = 18, not
        // 146, so the second argument is true; 146 also needs bit 128, which only the caller's
        // flags can supply.
        if (composerImpl.shouldExecute(changed & 1, (changed & 147) != 146)) {
            // The index must lie within $items, or get throws IndexOutOfBoundsException.
            String str2 = (String) this.$items.get(i);
            composerImpl.startReplaceGroup(1257616056);
            // Keying the movable group by the item string lets this item's remembered handlers
            // follow the string when the list is reordered.
            composerImpl.startMovableGroup(-790715733, str2);
            // Reading the State here during composition means a new chip value causes this item to
            // recompose.
            AstroSuggestionChip astroSuggestionChip = (AstroSuggestionChip) this.$scope.getValue();
            boolean changed2 = composerImpl.changed(this.$extras) | composerImpl.changedInstance(this.$state) | composerImpl.changedInstance(this.$meta) | composerImpl.changed(this.$min) | composerImpl.changed(this.$max) | composerImpl.changed(this.$theme);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                // $scroll and $focus are handed to the handler but are not keys; it keeps the
                // instances it was built with until a key changes.
                rememberedValue = new AddonItemClickHandler(this.$extras, this.$state, this.$meta, this.$min, this.$max, this.$theme, this.$scroll, this.$focus);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            boolean changedInstance = composerImpl.changedInstance(this.$meta) | composerImpl.changed(this.$subtitle) | composerImpl.changed(this.$min) | composerImpl.changed(this.$max) | composerImpl.changed(this.$theme);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
                // ComposeItemLambda and ComposeLambda get the same five values and differ only in
                // their last argument, 1 and 2.
                rememberedValue2 = new ComposeItemLambda(this.$meta, this.$subtitle, this.$min, this.$max, this.$theme, 1);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function2 function2 = (Function2) rememberedValue2;
            boolean changedInstance2 = composerImpl.changedInstance(this.$meta) | composerImpl.changed(this.$subtitle) | composerImpl.changed(this.$min) | composerImpl.changed(this.$max);
            boolean changed3 = composerImpl.changed(this.$theme) | changedInstance2;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new ComposeLambda(this.$meta, this.$subtitle, this.$min, this.$max, this.$theme, 2);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            AnimatedPaymentContent animatedPaymentContent = (AnimatedPaymentContent) rememberedValue3;
            boolean changedInstance3 = composerImpl.changedInstance(this.$meta) | composerImpl.changed(this.$subtitle) | composerImpl.changed(this.$min) | composerImpl.changed(this.$max);
            boolean changed4 = composerImpl.changed(this.$label) | changedInstance3;
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                // The impression handler uses $label in place of $theme, so its keys differ from
                // the two before it.
                rememberedValue4 = new AddonImpressionHandler(this.$meta, this.$subtitle, this.$min, this.$max, this.$label);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            Function1 function12 = (Function1) rememberedValue4;
            // This handler alone also depends on $onValue and gets $hover, with $onValue as a key
            // and $hover not.
            boolean changed5 = composerImpl.changed(this.$onValue) | composerImpl.changedInstance(this.$meta);
            boolean changed6 = composerImpl.changed(this.$subtitle) | changed5;
            boolean changed7 = composerImpl.changed(this.$min) | changed6;
            boolean changed8 = composerImpl.changed(this.$max) | changed7;
            boolean changed9 = composerImpl.changed(this.$label) | changed8;
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (changed9 || rememberedValue5 == Composer.Companion.getEmpty()) {
                rememberedValue5 = new AddonClickHandler(this.$onValue, this.$meta, this.$subtitle, this.$min, this.$max, this.$label, this.$hover);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            ActionCallback actionCallback = (ActionCallback) rememberedValue5;
            // The section's change mask is one constant shifted left by three; none of this item's
            // own change bits are passed on.
            int i2 = AstroAddOnPayload.STABLE << 3;
            // After the item string, state and chip come the six captured callbacks, then the five
            // remembered handlers in the order they were built.
            DralaRixScreens.renderSection(str2, this.$state, astroSuggestionChip, this.$config, this.$onSelect, this.$onClick, this.$onDismiss, this.$onFilter, this.$onReset, function1, function2, animatedPaymentContent, function12, actionCallback, composerImpl, i2);
            // These two calls close the movable group, then the replace group, matching the order
            // they were opened.
            composerImpl.endReplaceGroup(false);
            composerImpl.endReplaceGroup(false);
        } else {
            // When shouldExecute refuses, nothing is read or remembered for this item.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
