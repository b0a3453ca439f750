/*
 * Builds a loading skeleton for a detail screen out of placeholder items, a spinner, a gradient
 * line and a bordered list card, emitted as layout nodes through the Compose runtime.
 * LorsanixDetailScreen is the entry point. It wraps everything in one column whose graphics layer
 * follows a shared alpha animation, and calls InfoSection, TitleSection, SummaryRow twice,
 * HeaderSection and ListSection in that order; ListSection calls DetailRow four times. Every
 * function opens a restart group, then either emits its nodes or skips to the group end, and then
 * attaches a restart object to its scope when one is returned. The only shared state is the static
 * colors list that HeaderSection reads for its gradient line.
 */
package app.lorsanix.detail;

import java.util.List;

import kotlin.jvm.functions.Function1;

import animation.SliderStateHolder;
import app.auth.otp.LoginUtils;
import checks.PreconditionsKt;
import draw.BackgroundHelper;
import app.coroutine.state.BackgroundKt;
import gradient.BrushFactory;
import graphics.Color;
import graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import app.ui3.AnimatedStateLambda;
import layout.Arrangement;
import layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import layout.LayoutWeight;
import layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import layout.SizeKt;
import net.norvilor.ThemeLocals;
import app.compose3.AnimationSpecs;
import app.compose3.LoadingIndicator;
import androidx.compose.ui.layout.MeasurePolicy;
import node.ComposeFactory;
import node.ComposeNodeCompanion;
import androidx.compose.ui.node.ComposeUiNode;
import nodeutil.HashCombiner;
import app.lanvomex.IndexedCallbackDispatcher;
import androidx.compose.ui.platform.TestTagKt;
import rowscope.WeightModifier;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose4.CompositionLocalKey;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import shape.Shapes;
import app.inapp.support.CommonHelpers;
import app.theme.OpacityColors;
import app.theme.ThemeHolder;
import ui.AlignmentCompanion;
import androidx.compose.ui.Modifier;
import ui.ModifierKt;
import app.constraints.Dimension;

/* Skeleton placeholders shown while the lorsanix detail screen loads */
public abstract class LorsanixDetailKt {

    /* Gradient colors of the thin line in the header section */
    public static final List<Color> colors;

    static {
        // The two gradient stops. The first is the long constant with its alpha set to 0.5 through
        // withAlpha, and the second is built from an int value; the list keeps this array order.
        Color[] colorArray = new Color[2];
        colorArray[0] = new Color(Color.withAlpha(ColorKt.ofLong(0xFFF75E22L), 0.5f));
        colorArray[1] = new Color(ColorKt.ofInt(0xAF4318));
        // c0_2.k turns the array into the List held by colors. The static initializer runs once,
        // before HeaderSection can first read the field.
        colors = kotlin.collections.c0_2.k(colorArray);
    }

    /**
     * Emits a start-aligned column with a horizontal inset of 16 and a further 24 padding value,
     * whose children are spaced 8 apart. The first child is a row that pairs a 180-dimension item
     * with a thin gradient line taking the row's remaining width; six more items and a height-4
     * spacer follow it.
     */
    public static final void HeaderSection(Composer composer, final int $changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        // The integer is this function's group key, which the runtime matches against the slot
        // table on recomposition. Changing it makes the call look like a new group, so the nodes
        // it held would be dropped and rebuilt.
        composer2.startRestartGroup(1794038432);
        // The body runs only when shouldExecute says so, and it decides from the $changed bits and
        // the composer's skipping state. Otherwise skipToGroupEnd leaves the nodes already emitted
        // for this group untouched.
        if (composer2.shouldExecute($changed & 1, $changed != 0)) {
            Modifier.Companion modifier = Modifier.Companion;
            // The column's inset: paddingSymmetric adds 16 horizontally, and the outer padding
            // call adds the 24 value on top.
            Modifier padding = PaddingKt.padding(PaddingKt.paddingSymmetric(modifier, 16, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24, 7);
            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(8), AlignmentCompanion.Start, composer2, 6);
            // The composite key hash is read before the node starts, so it identifies this
            // position in the composition; it is written into the node by the setters below.
            int hash = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap compositionLocals = composer2.currentCompositionLocalMap();
            // materialize resolves any composed elements in the modifier chain against this
            // composer before the modifier is handed to the node.
            Modifier modifierMaterialize = ModifierKt.materialize(padding, composer2);
            ComposeNodeCompanion.INSTANCE.getClass();
            ComposeFactory constructor = ComposeUiNode.constructor;
            // Each node is opened with startNode. On first composition inserting is true and a new
            // node is built from the ComposeUiNode constructor; on recomposition useNode reuses
            // the node already in this slot. Either way, the setters below apply the current
            // values to the node in use.
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            // Setter order for every node in this file: measure policy, then composition locals,
            // then key hash with the root callback, then the materialized modifier.
            ComposeUtils.set(measurePolicy, ComposeUiNode.setMeasurePolicy, composer2);
            ComposeUtils.set(compositionLocals, ComposeUiNode.setCompositionLocals, composer2);
            Integer hashBoxed = hash;
            ComposeUtils.setBoxed(composer2, hashBoxed, ComposeUiNode.setCompositeKeyHash);
            ComposeUtils.setRoot(composer2, ComposeUiNode.setRootCallback);
            ComposeUtils.set(modifierMaterialize, ComposeUiNode.setModifier, composer2);
            // The inner row centers its children vertically from the leading edge. It uses the
            // plain Modifier, so it adds no padding or size of its own.
            RowMeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.Start, AlignmentCompanion.CenterVertically, composer2, 48);
            int hash2 = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap compositionLocals2 = composer2.currentCompositionLocalMap();
            Modifier modifierMaterialize2 = ModifierKt.materialize(modifier, composer2);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeUtils.set(measurePolicy2, ComposeUiNode.setMeasurePolicy, composer2);
            ComposeUtils.set(compositionLocals2, ComposeUiNode.setCompositionLocals, composer2);
            // For nested nodes, the key hash and root callback go through one
            // HashCombiner.updateNode call. That call receives the same two setters the outer node
            // applies separately through setBoxed and setRoot.
            HashCombiner.updateNode(hash2, composer2, ComposeUiNode.setCompositeKeyHash, composer2, ComposeUiNode.setRootCallback);
            ComposeUtils.set(modifierMaterialize2, ComposeUiNode.setModifier, composer2);
            // Leading item of the row; the weighted line emitted after it takes whatever width is
            // left.
            LanvomexScreens.VerticalSpacer(18, null, new Dimension(180), 0.0f, false, composer2, 390, 26);
            // The padding of 4 is the first element in the line's chain, so the gradient
            // background added later is drawn only inside the padded area.
            Modifier heightBadge = PaddingKt.padding(modifier, 4, 0f, 0f, 0f, 14);
            // The weight is the literal 1.0, so this precondition always passes. A weight of zero
            // or less would reach throwIllegalArgument instead of laying out.
            if (!(1.0F > 0.0)) {
                PreconditionsKt.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // A box of height 1 whose background is a linear gradient over colors. Weight 1.0 with
            // fill true makes it take the row's leftover width. Example: if the row is 328 wide
            // and the leading item measures 180, the line's slot is 148, and the padding of 4
            // leaves the gradient 144.
            BoxKt.box(BackgroundKt.backgroundBrush(SizeKt.height(WeightModifier.weight(1.0f, heightBadge, true), 1), BrushFactory.linearGradient(LorsanixDetailKt.colors), null, 6), composer2, 0);
            // Closes the row node, so the calls that follow become children of the outer column
            // again.
            composer2.end(true);
            LanvomexScreens.VerticalSpacer(12, null, new Dimension(140), 0.0f, false, composer2, 390, 26);
            LanvomexScreens.VerticalSpacer(12, null, new Dimension(220), 0.0f, false, composer2, 390, 26);
            // A fixed height-4 gap. The column's 8 spacing applies on both sides of it, so the two
            // neighbouring items sit 8 + 4 + 8 = 20 apart.
            PaddingKt.Spacer(SizeKt.height(modifier, 4), composer2);
            // These two calls pass null where the other items pass a Dimension.
            LanvomexScreens.VerticalSpacer(12, null, null, 0.0f, false, composer2, 6, 30);
            LanvomexScreens.VerticalSpacer(12, null, null, 0.0f, false, composer2, 6, 30);
            LanvomexScreens.VerticalSpacer(12, null, new Dimension(260), 0.0f, false, composer2, 390, 26);
            // Closes the outer column; each startNode in this function is paired with exactly one
            // end(true).
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in the body can invalidate this scope,
        // and then no restart object is needed. Otherwise the CartResult built from $changed and 6
        // is stored as the object the runtime invokes to recompose this scope alone.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope = new CartResult($changed, 6);
    }

    /**
     * Emits a full-width row 44 high with a horizontal inset of 16 and vertically centered
     * children. The children are a 24 item, a weighted column holding two items with a height-4
     * spacer between them, and a second 24 item, so the weighted column fills the width between
     * the two end items.
     */
    public static final void InfoSection(Composer composer, final int $changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(1402463748);
        if (composer2.shouldExecute($changed & 1, $changed != 0)) {
            Modifier.Companion modifier = Modifier.Companion;
            // The size is set before the padding, so the 44 height and the full width include the
            // 16 inset. Children get the width minus 32.
            Modifier paddingSymmetric = PaddingKt.paddingSymmetric(SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0f), 44), 16, 0.0f, 2);
            RowMeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangement.Start, AlignmentCompanion.CenterVertically, composer2, 48);
            int keyHash = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap compositionLocalMap = composer2.currentCompositionLocalMap();
            Modifier materializedModifier = ModifierKt.materialize(paddingSymmetric, composer2);
            ComposeNodeCompanion.INSTANCE.getClass();
            ComposeFactory constructor = ComposeUiNode.constructor;
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeUtils.set(rowMeasure, ComposeUiNode.setMeasurePolicy, composer2);
            ComposeUtils.set(compositionLocalMap, ComposeUiNode.setCompositionLocals, composer2);
            Integer keyHashBoxed = keyHash;
            ComposeUtils.setBoxed(composer2, keyHashBoxed, ComposeUiNode.setCompositeKeyHash);
            ComposeUtils.setRoot(composer2, ComposeUiNode.setRootCallback);
            ComposeUtils.set(materializedModifier, ComposeUiNode.setModifier, composer2);
            // Identical to the trailing call at the row's end, which keeps the row symmetric
            // around the weighted column.
            LanvomexScreens.VerticalSpacer(24, null, new Dimension(24), 12, false, composer2, 3462, 18);
            if (!(1.0F > 0.0)) {
                PreconditionsKt.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // LayoutWeight is built directly with fill true. Because it is the only weighted
            // child, the column is sized to exactly the width the two 24 items leave.
            LayoutWeight textModifier = new LayoutWeight(1.0f, true);
            // Inside the weighted column, children stack from the top with no extra spacing and
            // are centered horizontally.
            ColumnMeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.CenterHorizontally, composer2, 48);
            int keyHash2 = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap compositionLocals2 = composer2.currentCompositionLocalMap();
            Modifier modifierMaterialize = ModifierKt.materialize(textModifier, composer2);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeUtils.set(columnMeasure, ComposeUiNode.setMeasurePolicy, composer2);
            ComposeUtils.set(compositionLocals2, ComposeUiNode.setCompositionLocals, composer2);
            HashCombiner.updateNode(keyHash2, composer2, ComposeUiNode.setCompositeKeyHash, composer2, ComposeUiNode.setRootCallback);
            ComposeUtils.set(modifierMaterialize, ComposeUiNode.setModifier, composer2);
            LanvomexScreens.VerticalSpacer(14, null, new Dimension(88), 7, false, composer2, 3462, 18);
            PaddingKt.Spacer(SizeKt.height(modifier, 4), composer2);
            LanvomexScreens.VerticalSpacer(10, null, new Dimension(120), 5, true, composer2, 28038, 2);
            // Closes the weighted column before the trailing item, so that item is emitted as the
            // row's third child.
            composer2.end(true);
            LanvomexScreens.VerticalSpacer(24, null, new Dimension(24), 12, false, composer2, 3462, 18);
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Restart object for this scope, built from $changed and 5, stored only when
        // endRestartGroup returned a scope.
        endRestartGroup.updateScope = new CartResult($changed, 5);
    }

    /**
     * Emits a full-width box 320 high, clipped to a rounded 24 shape and filled with the theme
     * surface color. At its center sits a 48-wide circular box in surfaceVariant, which holds an
     * 18-wide loading indicator in the primary color.
     */
    public static final void TitleSection(Composer composer, final int $changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1270680969);
        if (composer2.shouldExecute($changed & 1, $changed != 0)) {
            Modifier.Companion modifier = Modifier.Companion;
            // The clip comes before the background in the chain, so the surface fill stops at the
            // rounded corners.
            Modifier modifierClip = BackgroundHelper.clip(SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0f), 320), Shapes.rounded(24));
            // The same theme local is consumed three times in this function. Each result only goes
            // through getClass, which throws a NullPointerException if the value is null; the
            // colors themselves come from the static ThemeHolder.colors.
            CompositionLocalKey compositionLocalKey = ThemeLocals.typographyLocal;
            ((ThemeHolder) composer2.consume(compositionLocalKey)).getClass();
            // defaultShape is passed as the background shape for both boxes; the visible rounding
            // and the circle come from the preceding clip calls.
            Shape defaultShape = ColorKt.defaultShape;
            Modifier modifierBackground = BackgroundKt.background(modifierClip, ThemeHolder.colors.surface, defaultShape);
            // Center alignment places the circular box in the middle of the 320-high card.
            MeasurePolicy measurePolicyBoxMeasurePolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.Center, false);
            int hash = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap compositionLocals = composer2.currentCompositionLocalMap();
            Modifier modifierMaterialize = ModifierKt.materialize(modifierBackground, composer2);
            ComposeNodeCompanion.INSTANCE.getClass();
            ComposeFactory constructor = ComposeUiNode.constructor;
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeUtils.set(measurePolicyBoxMeasurePolicy, ComposeUiNode.setMeasurePolicy, composer2);
            ComposeUtils.set(compositionLocals, ComposeUiNode.setCompositionLocals, composer2);
            Integer hashBoxed = hash;
            ComposeUtils.setBoxed(composer2, hashBoxed, ComposeUiNode.setCompositeKeyHash);
            ComposeUtils.setRoot(composer2, ComposeUiNode.setRootCallback);
            ComposeUtils.set(modifierMaterialize, ComposeUiNode.setModifier, composer2);
            // Only the width is set to 48, and the clip to Shapes.circle comes before its
            // background.
            Modifier modifierClip2 = BackgroundHelper.clip(SizeKt.width(modifier, 48), Shapes.circle);
            ((ThemeHolder) composer2.consume(compositionLocalKey)).getClass();
            Modifier modifierBackground2 = BackgroundKt.background(modifierClip2, ThemeHolder.colors.surfaceVariant, defaultShape);
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.Center, false);
            int hash2 = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap compositionLocals2 = composer2.currentCompositionLocalMap();
            Modifier modifierMaterialize2 = ModifierKt.materialize(modifierBackground2, composer2);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeUtils.set(measurePolicy, ComposeUiNode.setMeasurePolicy, composer2);
            ComposeUtils.set(compositionLocals2, ComposeUiNode.setCompositionLocals, composer2);
            HashCombiner.updateNode(hash2, composer2, ComposeUiNode.setCompositeKeyHash, composer2, ComposeUiNode.setRootCallback);
            ComposeUtils.set(modifierMaterialize2, ComposeUiNode.setModifier, composer2);
            Modifier modifierWidth = SizeKt.width(modifier, 18);
            ((ThemeHolder) composer2.consume(compositionLocalKey)).getClass();
            // The spinner is the only child of the circular box and is centered by that box's
            // measure policy.
            LoadingIndicator.show(modifierWidth, ThemeHolder.colors.primary, 2, 0L, 0, 0.0f, composer2, 390, 56);
            // Two end(true) calls close the circle box and then the card box, in the reverse of
            // the order they were opened.
            composer2.end(true);
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope = new CartResult($changed, 4);
    }

    /**
     * Emits a full-width card 80 high, rounded 12, filled with the surface color and padded 16. It
     * holds a 48 item and a column of two items spaced 8 apart, and the second item's Dimension
     * comes from textWidth. LorsanixDetailScreen calls it with 140 and with 160.
     */
    public static final void SummaryRow(final float textWidth, Composer composer, final int $changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-765968385);
        // The second argument is true unless the low two bits of $changed equal 2. With the 6
        // passed by LorsanixDetailScreen, 6 & 3 is 2, so it is false, and 6 & 1 is 0; the decision
        // then rests on shouldExecute and the composer state.
        if (composer2.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier modifierClip = BackgroundHelper.clip(SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0f), 80), Shapes.rounded(12));
            ((ThemeHolder) composer2.consume(ThemeLocals.typographyLocal)).getClass();
            Modifier modifierBackground = BackgroundKt.background(modifierClip, ThemeHolder.colors.surface, ColorKt.defaultShape);
            // The padding comes after the background, so the surface fills the whole clipped
            // 80-high card while the 16 inset keeps children off its edge.
            Modifier modifierPadding = PaddingKt.paddingAll(modifierBackground, 16);
            // Children are spaced 16 apart and aligned to the top, so the 48 item and the two-line
            // column line up at their top edges.
            RowMeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangement.spacedBy(16), AlignmentCompanion.Top, composer2, 6);
            int hash = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap compositionLocals = composer2.currentCompositionLocalMap();
            Modifier modifierMaterialize = ModifierKt.materialize(modifierPadding, composer2);
            ComposeNodeCompanion.INSTANCE.getClass();
            ComposeFactory constructor = ComposeUiNode.constructor;
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeUtils.set(rowMeasure, ComposeUiNode.setMeasurePolicy, composer2);
            ComposeUtils.set(compositionLocals, ComposeUiNode.setCompositionLocals, composer2);
            Integer hashBoxed = hash;
            ComposeUtils.setBoxed(composer2, hashBoxed, ComposeUiNode.setCompositeKeyHash);
            ComposeUtils.setRoot(composer2, ComposeUiNode.setRootCallback);
            ComposeUtils.set(modifierMaterialize, ComposeUiNode.setModifier, composer2);
            LanvomexScreens.VerticalSpacer(48, null, new Dimension(48), 0.0f, false, composer2, 390, 26);
            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(8), AlignmentCompanion.Start, composer2, 6);
            int hash2 = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap compositionLocals2 = composer2.currentCompositionLocalMap();
            Modifier modifierMaterialize2 = ModifierKt.materialize(modifier, composer2);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeUtils.set(measurePolicy, ComposeUiNode.setMeasurePolicy, composer2);
            ComposeUtils.set(compositionLocals2, ComposeUiNode.setCompositionLocals, composer2);
            HashCombiner.updateNode(hash2, composer2, ComposeUiNode.setCompositeKeyHash, composer2, ComposeUiNode.setRootCallback);
            ComposeUtils.set(modifierMaterialize2, ComposeUiNode.setModifier, composer2);
            LanvomexScreens.VerticalSpacer(12, null, null, 0.0f, false, composer2, 6, 30);
            // The only use of textWidth in the body, wrapped in a new Dimension on each run.
            LanvomexScreens.VerticalSpacer(12, null, new Dimension(textWidth), 0.0f, false, composer2, 390, 26);
            composer2.end(true);
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // TagListResult receives textWidth along with $changed, so the restart object holds the
        // width this call used.
        endRestartGroup.updateScope = new TagListResult(textWidth, $changed, 1);
    }

    /**
     * Emits one full-width row 34 high with two vertically centered items of dimension 90 and 110.
     * SpaceBetween pushes them to opposite ends. ListSection stacks four of these rows inside its
     * card.
     */
    public static final void DetailRow(Composer composer, final int $changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(1658450589);
        if (composer2.shouldExecute($changed & 1, $changed != 0)) {
            Modifier modifier = SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 34);
            RowMeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, AlignmentCompanion.CenterVertically, composer2, 54);
            int hash = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap compositionLocals = composer2.currentCompositionLocalMap();
            Modifier modifierMaterialize = ModifierKt.materialize(modifier, composer2);
            ComposeNodeCompanion.INSTANCE.getClass();
            ComposeFactory constructor = ComposeUiNode.constructor;
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeUtils.set(rowMeasure, ComposeUiNode.setMeasurePolicy, composer2);
            ComposeUtils.set(compositionLocals, ComposeUiNode.setCompositionLocals, composer2);
            // The int hash is boxed inside the call here rather than through a local, with the
            // same result as in the other functions.
            ComposeUtils.setBoxed(composer2, hash, ComposeUiNode.setCompositeKeyHash);
            ComposeUtils.setRoot(composer2, ComposeUiNode.setRootCallback);
            ComposeUtils.set(modifierMaterialize, ComposeUiNode.setModifier, composer2);
            LanvomexScreens.VerticalSpacer(12, null, new Dimension(90), 0.0f, false, composer2, 390, 26);
            LanvomexScreens.VerticalSpacer(12, null, new Dimension(110), 0.0f, false, composer2, 390, 26);
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope = new CartResult($changed, 7);
    }

    /**
     * Emits a column with a horizontal inset of 16 and two main children. The first is a row
     * holding a weighted two-item column and a 64 item. The second is a rounded, bordered card
     * that stacks four DetailRow calls separated by three dividers and ends with one more item and
     * a spacer.
     */
    public static final void ListSection(Composer composer, final int $changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-293324348);
        if (composer2.shouldExecute($changed & 1, $changed != 0)) {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier paddingSymmetric = PaddingKt.paddingSymmetric(modifier, 16, 0.0f, 2);
            ColumnMeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.Start, composer2, 0);
            int keyHash = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap compositionLocalMap = composer2.currentCompositionLocalMap();
            Modifier materializedModifier = ModifierKt.materialize(paddingSymmetric, composer2);
            ComposeNodeCompanion.INSTANCE.getClass();
            ComposeFactory constructor = ComposeUiNode.constructor;
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeUtils.set(columnMeasure, ComposeUiNode.setMeasurePolicy, composer2);
            ComposeUtils.set(compositionLocalMap, ComposeUiNode.setCompositionLocals, composer2);
            Integer keyHashBoxed = keyHash;
            ComposeUtils.setBoxed(composer2, keyHashBoxed, ComposeUiNode.setCompositeKeyHash);
            ComposeUtils.setRoot(composer2, ComposeUiNode.setRootCallback);
            ComposeUtils.set(materializedModifier, ComposeUiNode.setModifier, composer2);
            // The row uses the plain Modifier, so its width comes from the column's constraints;
            // the weighted column and the 64 item share that width.
            RowMeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangement.Start, AlignmentCompanion.CenterVertically, composer2, 48);
            int hash2 = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap compositionLocals2 = composer2.currentCompositionLocalMap();
            Modifier modifierMaterialize = ModifierKt.materialize(modifier, composer2);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeUtils.set(rowMeasure, ComposeUiNode.setMeasurePolicy, composer2);
            ComposeUtils.set(compositionLocals2, ComposeUiNode.setCompositionLocals, composer2);
            HashCombiner.updateNode(hash2, composer2, ComposeUiNode.setCompositeKeyHash, composer2, ComposeUiNode.setRootCallback);
            ComposeUtils.set(modifierMaterialize, ComposeUiNode.setModifier, composer2);
            if (!(1.0F > 0.0)) {
                PreconditionsKt.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The only weighted child in the row, with fill true. Example: in a 328-wide row where
            // the trailing item measures 64, the column gets 264.
            LayoutWeight weightModifier = new LayoutWeight(1.0f, true);
            ColumnMeasurePolicy columnMeasure2 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(4), AlignmentCompanion.Start, composer2, 6);
            int hash3 = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap compositionLocals3 = composer2.currentCompositionLocalMap();
            Modifier modifierMaterialize2 = ModifierKt.materialize(weightModifier, composer2);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeUtils.set(columnMeasure2, ComposeUiNode.setMeasurePolicy, composer2);
            ComposeUtils.set(compositionLocals3, ComposeUiNode.setCompositionLocals, composer2);
            HashCombiner.updateNode(hash3, composer2, ComposeUiNode.setCompositeKeyHash, composer2, ComposeUiNode.setRootCallback);
            ComposeUtils.set(modifierMaterialize2, ComposeUiNode.setModifier, composer2);
            LanvomexScreens.VerticalSpacer(14, null, new Dimension(110), 0.0f, false, composer2, 390, 26);
            LanvomexScreens.VerticalSpacer(18, null, new Dimension(160), 0.0f, false, composer2, 390, 26);
            composer2.end(true);
            // Emitted after the weighted column is closed, so it becomes the row's second child
            // rather than a third line in that column.
            LanvomexScreens.VerticalSpacer(32, null, new Dimension(64), 0.0f, false, composer2, 390, 26);
            composer2.end(true);
            // Card chain, in order: CommonHelpers.measureSpan with 8 and 1.0f, a rounded 16 clip,
            // an opaque white fill, a 1-wide border in the surface color with the same rounded 16
            // shape, then the 16 and 8 padding pair. Because the padding comes last, the card's
            // content sits inside the border.
            Modifier modifierClip = BackgroundHelper.clip(CommonHelpers.measureSpan(modifier, 8, composer2, modifier, 1.0f), Shapes.rounded(16));
            Modifier modifierBackground = BackgroundKt.background(modifierClip, OpacityColors.opaqueWhite, ColorKt.defaultShape);
            ((ThemeHolder) composer2.consume(ThemeLocals.typographyLocal)).getClass();
            Modifier modifierPaddingPair = PaddingKt.paddingPair(BackgroundKt.border(modifierBackground, 1, ThemeHolder.colors.surface, Shapes.rounded(16)), 16, 8);
            ColumnMeasurePolicy verticalMeasure = ColumnKt.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.Start, composer2, 0);
            int keyHash2 = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap compositionLocals4 = composer2.currentCompositionLocalMap();
            Modifier materializedModifier2 = ModifierKt.materialize(modifierPaddingPair, composer2);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeUtils.set(verticalMeasure, ComposeUiNode.setMeasurePolicy, composer2);
            ComposeUtils.set(compositionLocals4, ComposeUiNode.setCompositionLocals, composer2);
            HashCombiner.updateNode(keyHash2, composer2, ComposeUiNode.setCompositeKeyHash, composer2, ComposeUiNode.setRootCallback);
            ComposeUtils.set(materializedModifier2, ComposeUiNode.setModifier, composer2);
            // A replace group with a fixed key wraps the loop, so the rows and dividers keep their
            // slots together under one key.
            composer2.startReplaceGroup(-907080736);
            // Four rows, each followed by a divider except the last. For i from 0 to 2 the loop
            // emits a row and then a divider; for i equal to 3 it emits only the row, so nothing
            // is drawn under the last row.
            for (int i = 0; i < 4; i++) {
                LorsanixDetailKt.DetailRow(composer2, 0);

                // Each branch opens its own replace group with a distinct key, so the divider's
                // slots and the empty branch are never matched to each other. end(false) closes
                // whichever group was opened, with false because it is a group and not a node.
                if (i < 3) {
                    composer2.startReplaceGroup(1849494898);

                    ((ThemeHolder) composer2.consume(ThemeLocals.typographyLocal)).getClass();
                    // The divider uses the same surface color as the card border, so the
                    // separators match the outline.
                    AnimationSpecs.divider(0.0f, 0, 3, ThemeHolder.colors.surface, null, composer2);

                } else {
                    composer2.startReplaceGroup(1499838106);

                }
                composer2.end(false);
            }
            LoginUtils.setFlagAndApply(composer2, false, modifier, 4, composer2);
            LanvomexScreens.VerticalSpacer(12, null, new Dimension(220), 0.0f, false, composer2, 390, 26);
            PaddingKt.Spacer(SizeKt.height(modifier, 4), composer2);
            // Closes the card column and then the outer padded column, matching the two nodes
            // still open at this point.
            composer2.end(true);
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope = new CartResult($changed, 3);
    }

    /**
     * Full loading skeleton for the lorsanix detail screen, with all sections in one column whose
     * opacity follows the shared skeleton alpha animation.
     */
    public static final void LorsanixDetailScreen(Modifier modifier, Composer composer, final int $changed) {
        // modifier2 holds the value handed to the restart object; both branches below assign it
        // before the scope is closed.
        Modifier modifier2;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1785240685);
        // OR-ing with 6 sets the 2 and 4 bits. (keyCompressed & 3) is therefore 2 when the low bit
        // of $changed is clear and 3 when it is set, so the second argument equals that bit.
        // Example: $changed 0 gives 6, and 6 & 3 is 2, which is false.
        int keyCompressed = $changed | 6;
        if (composer2.shouldExecute(keyCompressed & 1, (keyCompressed & 3) != 2)) {
            // The alpha holder comes from LanvomexScreens. Every section below fades with it
            // because the graphics layer sits on the outermost column.
            SliderStateHolder alpha = LanvomexScreens.skeletonAlphaAnimation(composer2);
            Modifier.Companion modifier3 = Modifier.Companion;
            Modifier fillMaxHeight = BackgroundHelper.fitSize(SizeKt.fillMaxHeight(modifier3, 1.0f));
            // The graphics-layer block is remembered. It is rebuilt only when alpha differs from
            // the value checked last time, or when the slot is still empty on first composition.
            // Otherwise recompositions pass the same block, and the layer modifier keeps its
            // identity.
            boolean changed = composer2.changed(alpha);
            Object nextSlot = composer2.rememberedValue();
            if (changed || nextSlot == Composer.Companion.getEmpty()) {
                nextSlot = new AnimatedStateLambda(alpha, 14);
                composer2.updateRememberedValue(nextSlot);
            }
            // graphicsLayer applies the remembered block to the fitted full-height modifier. The
            // test tag lets UI tests find this loader node by its string.
            Modifier testTag = TestTagKt.testTag(ColorKt.graphicsLayer(fillMaxHeight, (Function1) nextSlot), "lorsanix_detail_screen_loader");
            ColumnMeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.Start, composer2, 0);
            int hash = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap compositionLocals = composer2.currentCompositionLocalMap();
            Modifier materializedModifier = ModifierKt.materialize(testTag, composer2);
            ComposeNodeCompanion.INSTANCE.getClass();
            ComposeFactory constructor = ComposeUiNode.constructor;
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeUtils.set(columnMeasure, ComposeUiNode.setMeasurePolicy, composer2);
            ComposeUtils.set(compositionLocals, ComposeUiNode.setCompositionLocals, composer2);
            Integer hashBoxed = hash;
            ComposeUtils.setBoxed(composer2, hashBoxed, ComposeUiNode.setCompositeKeyHash);
            ComposeUtils.setRoot(composer2, ComposeUiNode.setRootCallback);
            ComposeUtils.set(materializedModifier, ComposeUiNode.setModifier, composer2);
            // InfoSection is the first child of the outer column and sits outside the padded inner
            // column, so it keeps only its own 16 inset.
            LorsanixDetailKt.InfoSection(composer2, 0);
            // The inner column, padded with the pair 24 and 32, holds TitleSection and everything
            // up to the last item before its end(true).
            Modifier spaced = PaddingKt.paddingPair(modifier3, 24, 32);
            ColumnMeasurePolicy columnMeasure2 = ColumnKt.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.Start, composer2, 0);
            int hash2 = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap compositionLocals2 = composer2.currentCompositionLocalMap();
            Modifier modifierMaterialize = ModifierKt.materialize(spaced, composer2);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeUtils.set(columnMeasure2, ComposeUiNode.setMeasurePolicy, composer2);
            ComposeUtils.set(compositionLocals2, ComposeUiNode.setCompositionLocals, composer2);
            HashCombiner.updateNode(hash2, composer2, ComposeUiNode.setCompositeKeyHash, composer2, ComposeUiNode.setRootCallback);
            ComposeUtils.set(modifierMaterialize, ComposeUiNode.setModifier, composer2);
            LorsanixDetailKt.TitleSection(composer2, 0);
            modifier2 = modifier3;
            // This column has no spaced arrangement, so fixed spacers of 24, 12, 24, 16 and 24 set
            // every gap between its items.
            PaddingKt.Spacer(SizeKt.height(modifier2, 24), composer2);
            LanvomexScreens.VerticalSpacer(24, null, new Dimension(220), 0.0f, false, composer2, 390, 26);
            PaddingKt.Spacer(SizeKt.height(modifier2, 12), composer2);
            LanvomexScreens.VerticalSpacer(16, null, new Dimension(180), 0.0f, false, composer2, 390, 26);
            PaddingKt.Spacer(SizeKt.height(modifier2, 24), composer2);
            // Two summary cards whose second lines differ, 140 for the first and 160 for the
            // second, each called with $changed 6.
            LorsanixDetailKt.SummaryRow(140, composer2, 6);
            PaddingKt.Spacer(SizeKt.height(modifier2, 16), composer2);
            LorsanixDetailKt.SummaryRow(160, composer2, 6);
            PaddingKt.Spacer(SizeKt.height(modifier2, 24), composer2);
            LanvomexScreens.VerticalSpacer(48, null, null, 8, false, composer2, 3078, 22);
            // Closes the inner padded column. HeaderSection and ListSection are then children of
            // the outer column and do not get the 24 and 32 padding.
            composer2.end(true);
            LorsanixDetailKt.HeaderSection(composer2, 0);
            LorsanixDetailKt.ListSection(composer2, 0);
            // Closes the outer column that carries the alpha layer and the test tag.
            composer2.end(true);
        } else {
            // On a skip nothing is emitted, and modifier2 takes the modifier passed in by the
            // caller.
            composer2.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // IndexedCallbackDispatcher receives modifier2 and the original $changed, not
        // keyCompressed, along with 8.
        endRestartGroup.updateScope = new IndexedCallbackDispatcher(modifier2, $changed, 8);
    }
}
