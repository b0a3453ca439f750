/*
 * Compose layout functions written directly against ComposerImpl. Each opens a restart group under
 * a fixed key and builds a changed mask from the caller's flags and its own comparisons. It runs
 * its body only when shouldExecute allows, otherwise skips to the group end, then stores a lambda
 * on the returned scope so the group can be recomposed. Two of them emit a layout node by hand:
 * they create it on first composition, reuse it afterwards, and set its measure policy, locals,
 * key hash and modifier. Constants declared here supply the padding, gap and box height.
 */
package ui.layout;

import app.ui.ComposeLambda;

import callbacks.ComposeRestartLambda;

import androidx.compose.ui.layout.MeasurePolicy;

import uikit.AlignmentCompanion;
import uikit.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import uikit.ModifierKt;
import uikit.Modifier2;

import node.ComposeFactory;
import node.ComposeNodeCompanion;
import androidx.compose.ui.node.ComposeUiNode;

import app.compose3.LoadingIndicator;

import layouts.PaddingKt;
import layouts.ColumnMeasure;
import layouts.RowMeasureResult;
import layouts.Arrangement;
import layouts.SizeKt;
import layouts.WeightModifier;
import layouts.BoxKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import app.astro.ui.AppHelpers;

import app.puja.common.BannerKt;

import app.defaults.DispatchFunction2;

import checks.PreconditionsKt;

import progress.ProgressModel;

import app.navigation2.CardSerializerProvider;
import app.navigation2.TextComponent;

public abstract class ComposeLayouts {
    public static final float smallSpacing;
    public static final float mediumSpacing;
    public static final float largeSpacing;
    public static final float tinySpacing;

    static {
        // smallSpacing holds the largest value, 180, and is the loading box height. largeSpacing
        // (16) is DividerSpacer's second padding value, and tinySpacing (12) is the gap in
        // ToggleRow.
        smallSpacing = 180;
        mediumSpacing = 20;
        largeSpacing = 16;
        tinySpacing = 12;
    }

    public static final void DividerSpacer(ProgressModel progress, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1022970079);
        int i2;
        // When bits 1–2 of i (mask 6) are clear, the composer is asked whether progress changed,
        // and the result is recorded as 4 if it did or 2 if not, keeping the caller's other bits.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(progress) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Worked case: i=0 with progress unchanged gives i2=2, and 2&3 is 2, so skipping is
        // allowed. If progress changed, i2=4 and 4&3 is 0, so the body runs.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            float f = largeSpacing;
            // Only progress's change bits (mask 0xe) carry over to the indicator; 0x30 is added
            // for its second argument, the modifier built here.
            AppHelpers.progressIndicator(progress, PaddingKt.padding(Modifier.Companion, 0.0F, f, 1), composerImpl, i2 & 0xe | 0x30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        // With a null scope no restart lambda is stored. Otherwise the ComposeRestartLambda
        // captures progress and the original flags i, not i2.
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ComposeRestartLambda(progress, i, 3);
        }
    }

    public static final void ToggleRow(TextComponent leadingContent, TextComponent trailingContent, Modifier2 modifier, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1166033308);
        // Both contents are always compared by instance whatever the caller's bits say: 4 or 2 for
        // the leading content, 32 or 16 for the trailing content.
        int i2 = (composerImpl.changedInstance(leadingContent) ? 4 : 2) | i | (composerImpl.changedInstance(trailingContent) ? 32 : 16);
        // The modifier is compared only when its bits (mask 0x180) are clear, adding 256 if it
        // changed or 128 if not.
        if ((i & 0x180) == 0) {
            i2 |= composerImpl.changed(modifier) ? 256 : 128;
        }
        // Mask 0x93 keeps bit 0 plus the low change bit of each parameter. Example: i=0 with
        // nothing changed gives 2|16|128=146, which matches and allows skipping.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            float f = 1.0F;
            Modifier2 combinedModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            HorizontalAlignment horizontalAlignment = AlignmentCompanion.CENTER_HORIZONTALLY;
            RowMeasureResult rowMeasureResult = ColumnMeasure.measurePolicy(Arrangement.DEFAULT, horizontalAlignment, composerImpl, 48);
            int i3 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentLocalMap();
            Modifier2 materialized = ModifierKt.materialize(combinedModifier, composerImpl);
            ComposeNodeCompanion.INSTANCE.getClass();
            ComposeFactory factory = ComposeUiNode.CONSTRUCTOR;
            // A new node is created during first composition (inserting); on recomposition the
            // existing one is reused. end(true) below closes it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.update(rowMeasureResult, ComposeUiNode.SET_MEASURE_POLICY, composerImpl);
            ComposeUtils.update(localMap, ComposeUiNode.SET_LOCALS, composerImpl);
            ComposeUtils.updateKeyHash(composerImpl, i3, ComposeUiNode.SET_KEY_HASH);
            ComposeUtils.initNode(composerImpl, ComposeUiNode.INIT_NODE);
            ComposeUtils.update(materialized, ComposeUiNode.SET_MODIFIER, composerImpl);
            // With the constant weight 1.0 this check never throws, and the clamp below keeps 1.0.
            // Both children get this same weight.
            if (!(1.0F > 0.0)) {
                PreconditionsKt.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            WeightModifier weightModifier = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            CardSerializerProvider companion = TextComponent.Companion;
            // i2 << 3 & 0x70 moves the leadingContent bits (4 or 2) into the second-parameter slot
            // (32 or 16), because leadingContent is TextContent's second argument. Example: 4
            // becomes 32.
            BannerKt.TextContent(weightModifier, leadingContent, null, 0, composerImpl, 0x40 | i2 << 3 & 0x70, 12);
            float spacing = tinySpacing;
            PaddingKt.spacer(SizeKt.width(Modifier.Companion, spacing), composerImpl);
            if (!(1.0F > 0.0)) {
                PreconditionsKt.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The trailingContent bits already sit at 32 or 16 in i2, so they need no shift; f is
            // still 1.0.
            BannerKt.TextContent(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : f, true), trailingContent, null, 0, composerImpl, 0x40 | i2 & 0x70,
                    12);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart lambda captures the original i rather than i2, along with all three
            // arguments.
            scopeUpdateScope.block = new ComposeLambda(i, 5, leadingContent, trailingContent, modifier);
        }
    }

    public static final void LoadingIndicator(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(258565985);
        // There are no parameters to compare, so i alone decides: i != 0 is passed as the changed
        // condition, and zero is the only value that permits skipping.
        if (composerImpl.shouldExecute(i & 1, i != 0)) {
            // The box fills the full width and is smallSpacing (180) tall.
            Modifier2 loadingModifier = SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), smallSpacing);
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.CENTER, false);
            int i2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentLocalMap();
            Modifier2 modifier = ModifierKt.materialize(loadingModifier, composerImpl);
            ComposeNodeCompanion.INSTANCE.getClass();
            ComposeFactory factory = ComposeUiNode.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.update(measurePolicy, ComposeUiNode.SET_MEASURE_POLICY, composerImpl);
            ComposeUtils.update(localMap, ComposeUiNode.SET_LOCALS, composerImpl);
            ComposeUtils.updateKeyHash(composerImpl, i2, ComposeUiNode.SET_KEY_HASH);
            ComposeUtils.initNode(composerImpl, ComposeUiNode.INIT_NODE);
            ComposeUtils.update(modifier, ComposeUiNode.SET_MODIFIER, composerImpl);
            // LoadingIndicator here is the imported app.compose3 class, not this method, so this
            // call does not recurse.
            LoadingIndicator.render(null, 0L, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 63);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart lambda captures only the flags i.
            scopeUpdateScope.block = new DispatchFunction2(i, 1);
        }
    }
}
