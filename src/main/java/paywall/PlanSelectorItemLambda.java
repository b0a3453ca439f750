/*
 * Renders the plan option at a given list index for a lazy list: it merges the caller's changed
 * mask with its own checks of the scope and index, and when the body runs it looks up the item,
 * asks the filter state whether its key is selected, and passes a remembered selection action to
 * PlanOption.
 */
package paywall;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import functions.AnimatedPaymentContent;

import paywall.model.PlanData;
import paywall.model.PlanItem;
import paywall.model.PlanThemeV0;

import app.content.FilterState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.navigation2.CardSerializerProvider;
import app.navigation2.TextComponent;

import ex.ActionInvoker;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.platform.TestTagKt;

import sizing.SizeKt;

import lazylayout.LazyItemScope;

// Renders one plan option of the plan selector list.
public final class PlanSelectorItemLambda implements AnimatedPaymentContent {
    public final List items;
    public final PlanData planData;
    public final FilterState filterState;
    public final String selectionGroup;
    /**
     * Width applied to every item's modifier.
     */
    public final float itemWidth;

    public PlanSelectorItemLambda(List list, PlanData planData, FilterState filterState, String str, float f) {
        this.items = list;
        this.planData = planData;
        this.filterState = filterState;
        this.selectionGroup = str;
        this.itemWidth = f;
    }

    @Override // functions.AnimatedPaymentContent
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        int changed;
        // Mask bits 1 and 2 (value 6) unset mean the caller has not reported on the scope, so the
        // composer is asked and 4 (changed) or 2 (same) is added.
        if ((changedFlags & 6) == 0) {
            changed = (((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2) | changedFlags;
        } else {
            changed = changedFlags;
        }
        // Same for the index in bits 4 and 5: 32 when changed, 16 when not.
        if ((changedFlags & 48) == 0) {
            changed |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // With caller flags 0 and both inputs unchanged, changed is 2 | 16 = 18, and 18 & 147 =
        // 18, not 146, so the first argument is true.
        if (composerImpl.shouldExecute((changed & 147) != 146, changed & 1)) {
            // The index must be below items.size(), or get throws IndexOutOfBoundsException.
            PlanItem planItem = (PlanItem) this.items.get(index);
            composerImpl.startReplaceGroup(1812608889);
            String key = planItem.key(index);
            PlanThemeV0 planThemeV0 = this.planData.theme;
            FilterState filterState = this.filterState;
            String str = this.selectionGroup;
            boolean isSelected = filterState.isSelected(str, key);
            // The action is rebuilt when the filter state, the group or the key differ from the
            // last composition; all three changed calls run since | does not short-circuit, so
            // each value is recorded.
            boolean inputsChanged = composerImpl.changed(filterState) | composerImpl.changed(str) | composerImpl.changed(key);
            Object remembered = composerImpl.rememberedValue();
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionInvoker(filterState, str, key, 2);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            // E.g. index 3 gives the tag "paywall_plan_selector_item_3".
            Modifier modifier = TestTagKt.testTag(SizeKt.width(Modifier.Companion, this.itemWidth), "paywall_plan_selector_item_" + index);
            CardSerializerProvider cardSerializerProvider = TextComponent.Companion;
            PlanSelectorKt.PlanOption(planItem, planThemeV0, isSelected, function0, modifier, composerImpl, 8);
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
