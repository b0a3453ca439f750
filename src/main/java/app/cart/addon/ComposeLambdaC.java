/*
 * Top bar content for the add-on cart: when the composer runs it, the screen name from the
 * LocalityRequest becomes the title, and a remembered CartBackAction, rebuilt only when one of its
 * inputs changes, becomes the back handler passed to topBar.
 */
package app.cart.addon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import compose.SlotComposer;

import dralarix.model.LocalityRequest;

import analytics.events.AddonEventTracker;

import json.JsonObject2;

public final class ComposeLambdaC implements Function2 {
    public final LocalityRequest $state;
    public final AddonEventTracker $meta;
    public final String $label;
    public final JsonObject2 $min;
    public final JsonObject2 $max;
    public final double $ratio;
    public final Function0 $content;

    public ComposeLambdaC(LocalityRequest localityRequest, AddonEventTracker addonEventTracker, String str, JsonObject2 jsonObject2, JsonObject2 jsonObject22, double d, Function0 function0) {
        this.$state = localityRequest;
        this.$meta = addonEventTracker;
        this.$label = str;
        this.$min = jsonObject2;
        this.$max = jsonObject22;
        this.$ratio = d;
        this.$content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        SlotComposer composerImpl = (SlotComposer) composer;
        // shouldExecute gets the low bit and whether the two low bits differ from 2: flags 2 give
        // (0, false), flags 3 give (1, true); when it refuses, the group is skipped.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            String str = this.$state.name;
            // The single | runs every changed check on every pass, so the composer's slot reads
            // stay in the same order; || would stop at the first change.
            boolean changedInstance = composerImpl.changedInstance(this.$meta) | composerImpl.changed(this.$label) | composerImpl.changed(this.$min) | composerImpl.changed(this.$max) | composerImpl.changed(this.$ratio) | composerImpl.changed(this.$content);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new CartBackAction(this.$meta, this.$label, this.$min, this.$max, this.$ratio, this.$content);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            DralaRixScreensKt.topBar(0, str, (Function0) rememberedValue, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
