/*
 * A composable content lambda that renders a filter bar card. It captures the FilterBar source, a
 * Boolean State, labels and a set of callbacks. On each composition it either draws
 * FilterBarKt.filterSection with them or skips the group. The state is read only when drawing, so
 * its current Boolean goes in as a separate argument next to the fixed enabled flag.
 */
package app.product;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;

import app.payload2.FilterBar;

import app.puja.ui.FilterBarKt;

import androidx.compose.ui.Modifier;

import functions.ActionCallback;

import h4.TestTagKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import puja.model.FilterBarPayload;

public final class FilterBarComposable implements Function2 {
    public final /* synthetic */ FilterBar source;
    public final /* synthetic */ State state;
    public final /* synthetic */ Map labels;
    public final /* synthetic */ Function2 onClick;
    public final /* synthetic */ Function1 onDismiss;
    public final /* synthetic */ Function0 onRetry;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ Function1 onChange;
    public final /* synthetic */ Function1 onSubmit;
    public final /* synthetic */ ActionCallback shape;
    public final /* synthetic */ Function2 onLoad;
    public final /* synthetic */ ActionCallback contentPadding;
    public final /* synthetic */ Function0 onRefresh;
    public final /* synthetic */ Function0 onReset;

    public /* synthetic */ FilterBarComposable(FilterBar filterBar, State state, Map map, Function2 function2, Function1 function1, Function0 function0, boolean z, Function1 function12, Function1 function13, Function1 function14, ActionCallback actionCallback, Function2 function22, ActionCallback actionCallback2, Function0 function02, Function0 function03) {
        this.source = filterBar;
        this.state = state;
        this.labels = map;
        this.onClick = function2;
        this.onDismiss = function1;
        this.onRetry = function0;
        this.enabled = z;
        this.onSelect = function12;
        this.onChange = function13;
        this.onSubmit = function14;
        this.shape = actionCallback;
        this.onLoad = function22;
        this.contentPadding = actionCallback2;
        this.onRefresh = function02;
        this.onReset = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int iIntValue = ((Integer) p2).intValue();
        // Only the low two bits are tested: flags 2 give z false and i 0, flags 3 give z true and
        // i 1, and shouldExecute decides from these whether to draw.
        boolean z = (iIntValue & 3) != 2;
        int i = iIntValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i, z)) {
            FilterBarPayload filterBarPayload = this.source.payload;
            // Reading the State during composition ties this group to it, so a change of the
            // Boolean recomposes the card.
            boolean zBooleanValue = ((Boolean) this.state.getValue()).booleanValue();
            // The test tag lets UI tests find this card.
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "puja_sdui_renderers_sdui_filter_bar_card");
            // Passes the source's payload rather than the FilterBar itself, and forwards the
            // callbacks in the order filterSection expects. Swapping two of the same type would
            // still compile.
            FilterBarKt.filterSection(filterBarPayload, this.labels, this.onClick, this.onDismiss, this.onRetry, zBooleanValue, this.enabled, modifier, this.onSelect, this.onChange, this.onSubmit, this.shape, this.onLoad, this.contentPadding, this.onRefresh, this.onReset, composerImpl, 12582912);
        } else {
            // Skipping leaves what the group emitted last time unchanged.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
