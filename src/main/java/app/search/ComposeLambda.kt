/*
 * Implements many unrelated three-argument callbacks in one class and picks the body by the index
 * given at construction. Every case starts by casting its three untyped arguments, so a caller
 * passing the wrong types gets a ClassCastException. Composable cases read a flags integer from
 * the third argument and then either emit UI through the composer or skip the group. Layout cases
 * measure one child and report a size, and two cases decide whether a failed request or an HTTP
 * response should be retried. The empty-slot sentinel, the base modifier and the rectangle shape
 * are read once per call and shared by whichever case runs.
 */
package app.search

import anim.ComposeHelpers
import anim.VisibilityScope
import animation.Animations
import settings.CardLayout
import checks.Preconditions
import client.RequestTimeoutError
import client.RetryContext
import common.CommonLambda
import net.norvilor.ThemeLocals
import dialogs.DialogLambda
import dimens.ButtonDimens
import draw.DrawModifiers
import errors.Throwables
import foundation.Backgrounds
import functions.TriFunction
import geometry.PackedSize
import graphics.ColorValues
import graphics.ShapePath
import graphics.Shapes
import graphics.SolidFill
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.BoxLayout
import layout.HorizontalScope
import layout.LayoutKt
import layout.RowPolicies
import layout.Sizing
import layout.WeightElement
import lazy.ItemScope
import material.IconImage
import material.MaterialLambda
import material.ProgressIndicators
import material.ShimmerDraw
import measure.LayoutScope
import measure.MeasurableChild
import media.AsyncImageContent
import media.AsyncImageScope
import network.ConnectTimeoutError
import node.NodeOps
import paths.PathCommands
import placement.PlaceableLambda
import preview.PreviewDimens
import preview.PreviewItem
import com.bumptech.glide.RequestBuilder
import request.RequestSnapshot
import res.AppResources
import resources.StringKey
import response.ResponseBase
import androidx.compose.runtime.Composer
import runtime.NodeUpdater
import runtime.UiComposer
import runtime.UiComposerImpl
import semantics.TestTags
import strings.StringKeys
import text.AppText
import theme.BaseColors
import app.theme.ChipColors
import app.theme.ThemeHolder
import app.lorsanix.detail.LorsanixDetailFestivals
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import ui.UiModifier
import units.ConstraintsOps
import units.Direction
import units.PackedConstraints
import vector.VectorBuilder
import vectorpaths.PathFactory
import app.widgets.DonationAmountOption
import app.widgets.LiveSlotStatusBottomSheet
import widgets.OffsetPlacement

// Each index selects one of the composable, layout or predicate lambdas that share this class.
class ComposeLambda(@JvmField val index: Int) : TriFunction {

    /**
     * Returns Unit from the composable and type-check cases, a layout result from the measuring
     * cases, a Boolean from the retry predicates and a modifier from case 27. The declared type is
     * Any?, so each caller must already know which kind of result its index yields.
     */
    override fun invoke(o1: Any?, o3: Any?, o4: Any?): Any? {
        // These three values are read on every call, even by cases that never use them, such as
        // the retry predicates.
        val rectangle = Shapes.rectangle
        val empty = Composer.Empty
        val modifier = BaseModifier.instance
        // Any index above 28, and any negative index, falls through to the else branch, which
        // expects a text-field content lambda as its first argument.
        return when (index) {
            0 -> {
                o1 as ItemScope
                val flags = o4 as Int
                val composer = o3 as UiComposerImpl
                // The gate passes the lowest flag bit and whether bits 0x11 differ from 16. For
                // example, flags 16 gives (0, false), and flags 17 gives (1, true), since 17 and
                // 0x11 is 17. When the composer declines, skipGroup keeps the previously emitted
                // content.
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    // Draws a full-width bar 4 units high in the divider colour. Case 1 repeats
                    // this body exactly, so editing one does not change the other.
                    BoxLayout.emptyBox(Backgrounds.background(Sizing.height(Sizing.fillWidth(modifier, 1.0f), 4f), ChipColors.divider, rectangle), composer, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            1 -> {
                o1 as ItemScope
                val flags = o4 as Int
                val composer = o3 as UiComposerImpl
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    BoxLayout.emptyBox(Backgrounds.background(Sizing.height(Sizing.fillWidth(modifier, 1.0f), 4f), ChipColors.divider, rectangle), composer, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            2 -> {
                o1 as ItemScope
                val flags = o4 as Int
                val composer = o3 as UiComposerImpl
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    // Builds a full-width box with 16 units of padding on every side and a centred
                    // child. Case 18 repeats this layout with a different colour and tag.
                    val boxModifier = LayoutKt.paddingAll(Sizing.fillWidth(modifier, 1.0f), 16f)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                    // The compound key hash, the current locals and the materialized modifier are
                    // all captured before the node opens, and the updaters below then write them
                    // onto it.
                    val keyHash = composer.compoundKey.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(boxModifier, composer)
                    val factory = NodeOps.factory
                    // The node opened here is closed by endGroup(true) after the spinner is
                    // emitted. Removing either call unbalances the composer's groups.
                    composer.startNode()
                    // On first insertion a fresh node is built from the factory. On recomposition
                    // the existing node is reused, so the updaters that follow apply to whichever
                    // node is current.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The updaters run in a fixed order: measure policy, locals, key hash, init,
                    // and then modifier. All of them sit between startNode and the child content.
                    NodeUpdater.update(measurePolicy, NodeOps.setMeasurePolicy, composer)
                    NodeUpdater.update(locals, NodeOps.setLocals, composer)
                    NodeUpdater.updateKey(composer, keyHash, NodeOps.setKeyHash)
                    NodeUpdater.init(composer, NodeOps.initNode)
                    NodeUpdater.update(materialized, NodeOps.setModifier, composer)
                    val color = BaseColors.indicator
                    // A 24-unit spinner in the indicator colour. Its tag string differs from the
                    // one used in case 18, which otherwise builds the same structure.
                    ProgressIndicators.circular(TestTags.testTag(Sizing.size(modifier, 24f), "search_results_content_loader_2"), color, 0.0f, 0L, 0, 0.0f, composer, 6,
                            60)
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            3 -> {
                o1 as ItemScope
                val flags = o4 as Int
                val composer = o3 as UiComposerImpl
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    // Emits a square 24-unit spacer. It differs from case 12, which sets only the
                    // height.
                    LayoutKt.spacer(Sizing.size(modifier, 24f), composer)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            4 -> {
                // Cases 4, 6, 7, 13, 14, 25 and 26 only check their argument types and return Unit
                // with no other effect.
                o1 as DonationAmountOption
                o3 as Int
                o4 as Int?
                Unit
            }
            5 -> {
                val inset = LiveSlotStatusBottomSheet.horizontalInset
                val scope = o1 as LayoutScope
                val measurable = o3 as MeasurableChild
                val constraints = o4 as PackedConstraints
                // The inset is converted to pixels with the scope's density before it is doubled.
                // For example, an inset of 16 px with a max width of 360 makes both width values
                // given to copy equal 392.
                val insetPx = scope.toPx(inset)
                val packed = constraints.value
                val maxWidth = PackedConstraints.maxWidth(packed)
                val doubleInset = insetPx * 2
                val packedAgain = constraints.value
                // Widen the child by the inset on both sides so it can bleed past the parent.
                val child = measurable.measure(PackedConstraints.copy(packed, maxWidth + doubleInset, doubleInset + PackedConstraints.maxWidth(packedAgain), 0, 0, 12))
                // Reports the parent's own max width (360 in the example above) even though the
                // child was measured wider. The child is placed through OffsetPlacement with the
                // inset in pixels.
                LayoutScope.layout(scope, PackedConstraints.maxWidth(packedAgain), child.height, OffsetPlacement(insetPx, 0, child))
            }
            6 -> {
                o1 as String
                o3 as Int
                o4 as String
                Unit
            }
            7 -> {
                o1 as String
                o3 as Int
                o4 as String
                Unit
            }
            8 -> {
                val scope = o1 as AsyncImageScope?
                var flags = o4 as Int
                // If neither bit 2 nor bit 4 is set yet, the flags record whether the scope
                // changed: 4 if it changed, 2 if not. For example, flags 0 with a changed scope
                // becomes 4.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((o3 as UiComposerImpl).changed(scope)) 4 else 2)
                }
                val composer = o3 as UiComposerImpl
                // This case uses the mask 0x13 and compares with 18. For example, flags 18 gives
                // false, while flags 4 gives 4 and 0x13 = 4, which is not 18, so it gives true.
                if (composer.shouldCompose(flags and 1, (flags and 0x13) != 18)) {
                    // Only bits 0xe of the flags are forwarded, which carries the changed-state
                    // bits computed above into the content call.
                    AsyncImageContent.content(scope, null, null, null, null, null, 0.0f, false, composer, flags and 0xe)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            9 -> {
                val scope = o1 as LayoutScope
                val measurable = o3 as MeasurableChild
                val constraints = o4 as PackedConstraints
                // The child is measured with the incoming constraints unchanged.
                val child = measurable.measure(constraints.value)
                // Reports a width of 0 and the child's height. Placement is left to
                // PlaceableLambda variant 4.
                LayoutScope.layout(scope, 0, child.height, PlaceableLambda(child, 4))
            }
            10 -> {
                val shapePath = o1 as ShapePath
                val size = o3 as PackedSize
                o4 as Direction
                val packed = size.value
                // Corner radius is the height divided by 22.
                ShapePath.addRoundRect(shapePath, LorsanixDetailFestivals.roundRect(packed, Float.fromBits((0xffffffffL and packed).toInt()) / 22.0f))
                Unit
            }
            // Uses the same changed-flag pattern as case 8, but tests the preview item instead of
            // an image scope.
            11 -> {
                val item = o1 as PreviewItem
                var flags = o4 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if ((o3 as UiComposerImpl).changed(item)) 4 else 2)
                }
                val composer = o3 as UiComposerImpl
                if (composer.shouldCompose(flags and 1, (flags and 0x13) != 18)) {
                    // Each preview row gets vertical padding from PreviewDimens, full width and a
                    // fixed item height, and is filled with the item's own colour.
                    BoxLayout.emptyBox(Backgrounds.background(Sizing.height(Sizing.fillWidth(LayoutKt.paddingSymmetricDefault(modifier, 0.0f, PreviewDimens.verticalPadding, 1), 1.0f), PreviewDimens.itemHeight), item.color, rectangle), composer, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            12 -> {
                o1 as VisibilityScope
                val composer = o3 as UiComposer?
                o4 as Int
                // Unlike the other composable cases, this one has no skip check. It casts the
                // composer as nullable and always emits a 24-unit-high spacer.
                LayoutKt.spacer(Sizing.height(modifier, 24f), composer)
                Unit
            }
            13 -> {
                o1 as String
                o3 as String
                o4 as String
                Unit
            }
            14 -> {
                o1 as String
                o3 as String
                o4 as Boolean
                Unit
            }
            15 -> {
                val scope = o1 as LayoutScope?
                val child = (o3 as MeasurableChild).measure((o4 as PackedConstraints).value)
                // Reports the child's own width and height and passes two lambdas to
                // layoutWithLines, variants 22 and 6.
                LayoutScope.layoutWithLines(scope, child.width, child.height, CommonLambda(22), PlaceableLambda(child, 6))
            }
            16 -> {
                o1 as RetryContext
                o3 as RequestBuilder
                val cause = o4 as Throwable
                // The timeout types are tested on the unwrapped throwable. CancellationException
                // is tested on the cause exactly as it was passed in. Any other throwable returns
                // true.
                val unwrapped = Throwables.unwrap(cause)
                // Timeouts and cancellations are not retried.
                !(unwrapped is RequestTimeoutError || unwrapped is ConnectTimeoutError || unwrapped is SocketTimeoutException
                        || cause is CancellationException)
            }
            17 -> {
                o1 as RetryContext
                o3 as RequestSnapshot
                val response = o4 as ResponseBase
                // Returns true only for codes 500 through 599. For example, 503 gives true, while
                // 404 and 600 give false.
                val code = response.status().code
                // Retry only on 5xx server errors.
                !(500 > code || code >= 600)
            }
            18 -> {
                o1 as ItemScope
                val flags = o4 as Int
                val composer = o3 as UiComposerImpl
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    // Same padded, centred box structure as case 2. Only the spinner colour source
                    // and the test tag differ.
                    val boxModifier = LayoutKt.paddingAll(Sizing.fillWidth(modifier, 1.0f), 16f)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                    val keyHash = composer.compoundKey.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(boxModifier, composer)
                    val factory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(measurePolicy, NodeOps.setMeasurePolicy, composer)
                    NodeUpdater.update(locals, NodeOps.setLocals, composer)
                    NodeUpdater.updateKey(composer, keyHash, NodeOps.setKeyHash)
                    NodeUpdater.init(composer, NodeOps.initNode)
                    NodeUpdater.update(materialized, NodeOps.setModifier, composer)
                    // The value consumed from ThemeLocals is only type-checked. The colour itself
                    // is then read from ThemeHolder.palette.
                    composer.consume(ThemeLocals.colors) as ThemeHolder
                    val color = ThemeHolder.palette.accent
                    // Uses the theme accent colour instead of BaseColors.indicator, with the same
                    // size and flag arguments as case 2.
                    ProgressIndicators.circular(TestTags.testTag(Sizing.size(modifier, 24f), "wallpaper_screen_loader_2"), color, 0.0f, 0L, 0, 0.0f, composer, 6, 60)
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            19 -> {
                o1 as HorizontalScope
                val flags = o4 as Int
                val composer = o3 as UiComposerImpl
                // Lays out a live-photo badge as a 14-unit icon followed by a text label, both
                // tinted with ColorValues.light.
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    // The live photo icon is built once and cached.
                    var icon = AppResources.livePhotoIcon
                    // The vector is built only while the cached value is null. Every later call
                    // reuses the stored image, so edits to the path data below take effect only
                    // when the cache is empty.
                    if (icon == null) {
                        val side = 14f
                        // The builder is named "LivePhoto" and receives 14 for each of its four
                        // size arguments, so the path coordinates below lie within 0 to 14.
                        val builder = VectorBuilder("LivePhoto", side, side, 14.0f, 14.0f, 0L, 0, false, 224)
                        val light = ColorValues.light
                        val dotFill = SolidFill(light)
                        // The first path is a closed loop of eight cubic curves around one centre
                        // point.
                        val dot = PathFactory.startAt(6.4165f, 6.99984f)
                        dot.curveTo(6.4165f, 7.15455f, 6.47796f, 7.30292f, 6.58736f, 7.41232f)
                        dot.curveTo(6.69675f, 7.52171f, 6.84513f, 7.58317f, 6.99984f, 7.58317f)
                        dot.curveTo(7.15455f, 7.58317f, 7.30292f, 7.52171f, 7.41232f, 7.41232f)
                        dot.curveTo(7.52171f, 7.30292f, 7.58317f, 7.15455f, 7.58317f, 6.99984f)
                        dot.curveTo(7.58317f, 6.84513f, 7.52171f, 6.69675f, 7.41232f, 6.58736f)
                        dot.curveTo(7.30292f, 6.47796f, 7.15455f, 6.4165f, 6.99984f, 6.4165f)
                        dot.curveTo(6.84513f, 6.4165f, 6.69675f, 6.47796f, 6.58736f, 6.58736f)
                        dot.curveTo(6.47796f, 6.69675f, 6.4165f, 6.84513f, 6.4165f, 6.99984f)
                        dot.close()
                        // Both paths are added with identical fill, alpha and stroke arguments,
                        // differing only in their path nodes and fill objects.
                        VectorBuilder.addPath(builder, dot.nodes, 0, null, 1.0f, dotFill, 1.0f, 1.16667f, 1, 1, 4.0f, 14336)
                        val ringFill = SolidFill(light)
                        // The second path is fourteen short vertical strokes, each a move followed
                        // by a tiny vertical line. It ends with a ring of eight cubic curves that
                        // is not explicitly closed.
                        val ring = PathCommands(6)
                        ring.moveTo(9.27511f, 11.7308f)
                        ring.verticalLineTo(11.7367f)
                        ring.moveTo(11.1068f, 10.2725f)
                        ring.verticalLineTo(10.2783f)
                        ring.moveTo(12.1159f, 8.16667f)
                        ring.verticalLineTo(8.1725f)
                        ring.moveTo(12.1159f, 5.83333f)
                        ring.verticalLineTo(5.83917f)
                        ring.moveTo(11.1068f, 3.7275f)
                        ring.verticalLineTo(3.73333f)
                        ring.moveTo(9.27511f, 2.26917f)
                        ring.verticalLineTo(2.275f)
                        ring.moveTo(7.00011f, 1.75f)
                        ring.verticalLineTo(1.75583f)
                        ring.moveTo(4.72511f, 2.26917f)
                        ring.verticalLineTo(2.275f)
                        ring.moveTo(2.89344f, 3.7275f)
                        ring.verticalLineTo(3.73333f)
                        ring.moveTo(1.88428f, 5.83333f)
                        ring.verticalLineTo(5.83917f)
                        ring.moveTo(1.88428f, 8.16667f)
                        ring.verticalLineTo(8.1725f)
                        ring.moveTo(2.89344f, 10.2725f)
                        ring.verticalLineTo(10.2783f)
                        ring.moveTo(4.72511f, 11.7308f)
                        ring.verticalLineTo(11.7367f)
                        ring.moveTo(7.00011f, 12.25f)
                        ring.verticalLineTo(12.2558f)
                        ring.moveTo(4.08344f, 7.0f)
                        ring.curveTo(4.08344f, 7.77355f, 4.39073f, 8.51541f, 4.93772f, 9.06239f)
                        ring.curveTo(5.4847f, 9.60938f, 6.22656f, 9.91667f, 7.00011f, 9.91667f)
                        ring.curveTo(7.77366f, 9.91667f, 8.51553f, 9.60938f, 9.06251f, 9.06239f)
                        ring.curveTo(9.60949f, 8.51541f, 9.91678f, 7.77355f, 9.91678f, 7.0f)
                        ring.curveTo(9.91678f, 6.22645f, 9.60949f, 5.48459f, 9.06251f, 4.93761f)
                        ring.curveTo(8.51553f, 4.39062f, 7.77366f, 4.08333f, 7.00011f, 4.08333f)
                        ring.curveTo(6.22656f, 4.08333f, 5.4847f, 4.39062f, 4.93772f, 4.93761f)
                        ring.curveTo(4.39073f, 5.48459f, 4.08344f, 6.22645f, 4.08344f, 7.0f)
                        VectorBuilder.addPath(builder, ring.nodes, 0, null, 1.0f, ringFill, 1.0f, 1.16667f, 1, 1, 4.0f, 14336)
                        // The icon is stored right after building, so a second call in the same
                        // composition already finds it cached.
                        icon = builder.build()
                        AppResources.livePhotoIcon = icon
                    }
                    val tint = ColorValues.light
                    // The icon is tinted with the same light colour later used for the label.
                    IconImage.icon(icon, null, Sizing.size(modifier, 14f), tint, composer, 3504, 0)
                    val label = AppResources.string(StringKeys.mediaBadgeLabel.value as StringKey, composer)
                    // The slot holds Composer.Empty on first composition. The lambda is created
                    // and stored once, then reused on later recompositions of this slot.
                    var onTextLayout = composer.rememberedValue()
                    if (onTextLayout === empty) {
                        onTextLayout = MaterialLambda(22)
                        composer.updateRememberedValue(onTextLayout)
                    }
                    // The label string is resolved through the composer, so it follows the current
                    // resources.
                    AppText.text(label, null, onTextLayout as Function1<*, *>, null, tint, null, 0, false, 0, 0, null, composer, 24960, 0, 2026)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            20 -> {
                val scope = o1 as LayoutScope
                val measurable = o3 as MeasurableChild
                val constraints = o4 as PackedConstraints
                // Horizontal button padding is converted to pixels and doubled, then given to
                // ConstraintsOps.offset as the horizontal amount.
                val paddingPx = scope.toPx(ButtonDimens.horizontalPadding)
                val packed = constraints.value
                val doublePadding = paddingPx * 2
                val child = measurable.measure(ConstraintsOps.offset(doublePadding, 0, packed))
                val height = child.height
                // Reports the child's width minus both paddings. For example, padding 8 px and a
                // child 120 px wide report 104 px wide.
                LayoutScope.layout(scope, child.width - doublePadding, height, OffsetPlacement(paddingPx, 3, child))
            }
            21 -> {
                val scope = o1 as LayoutScope
                val measurable = o3 as MeasurableChild
                val constraints = o4 as PackedConstraints
                // This is the vertical counterpart of case 20: the vertical button padding is
                // converted to pixels and doubled, then applied as the vertical offset.
                val paddingPx = scope.toPx(ButtonDimens.verticalPadding)
                val packed = constraints.value
                val doublePadding = paddingPx * 2
                val child = measurable.measure(ConstraintsOps.offset(0, doublePadding, packed))
                // For example, padding 6 px and a child 48 px high report a height of 36 px, while
                // the width stays the child's.
                val height = child.height - doublePadding
                LayoutScope.layout(scope, child.width, height, OffsetPlacement(paddingPx, 2, child))
            }
            22 -> {
                val scope = o1 as LayoutScope
                val measurable = o3 as MeasurableChild
                val constraints = o4 as PackedConstraints
                val child = measurable.measure(constraints.value)
                // The fixed 12-unit overlap is converted to pixels with the scope's density.
                val overlapPx = scope.toPx(12f)
                val width = child.width
                val height = child.height - overlapPx
                // Height is clamped at zero. For example, at 2 px per unit the overlap is 24 px,
                // so a 30 px child reports 6, and a 20 px child reports 0 instead of -4.
                LayoutScope.layout(scope, width, if (height < 0) 0 else height, PlaceableLambda(child, 9))
            }
            23 -> {
                o1 as ItemScope
                val flags = o4 as Int
                val composer = o3 as UiComposerImpl
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    // Same box structure as case 2, but without padding, and with a tag on the box
                    // itself.
                    val boxModifier = TestTags.testTag(Sizing.fillWidth(modifier, 1.0f), "generic_content_append_loader")
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                    val keyHash = composer.compoundKey.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(boxModifier, composer)
                    val factory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(measurePolicy, NodeOps.setMeasurePolicy, composer)
                    NodeUpdater.update(locals, NodeOps.setLocals, composer)
                    NodeUpdater.updateKey(composer, keyHash, NodeOps.setKeyHash)
                    NodeUpdater.init(composer, NodeOps.initNode)
                    NodeUpdater.update(materialized, NodeOps.setModifier, composer)
                    // The spinner gets only a test tag, no size, and passes 0L as its colour with
                    // a different last flag value than cases 2 and 18.
                    ProgressIndicators.circular(TestTags.testTag(modifier, "generic_screen_loader"), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            24 -> {
                o1 as ItemScope
                val flags = o4 as Int
                val composer = o3 as UiComposerImpl
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    // The spacer height comes from CardLayout.spacing instead of a fixed number.
                    LayoutKt.spacer(Sizing.height(modifier, CardLayout.spacing), composer)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            25 -> {
                o1 as String
                o3 as String
                o4 as Boolean
                Unit
            }
            26 -> {
                // The first argument is allowed to be null here, unlike the other type-check
                // cases.
                o1 as String?
                o3 as String
                o4 as Long
                Unit
            }
            27 -> {
                // Returns a modifier rather than Unit, so this case is used where a modifier
                // factory is expected.
                val receiver = o1 as UiModifier
                val composer = o3 as UiComposerImpl
                o4 as Int
                // Two groups are opened here. The inner one is closed right after the colour is
                // read and the outer one just before returning, and both must stay balanced.
                composer.startGroup(-485966959)
                composer.startGroup(1137190083)
                composer.consume(ThemeLocals.colors) as ThemeHolder
                // The placeholder colour is drawn at 60 percent alpha.
                val shimmerColor = ColorValues.withAlpha(ThemeHolder.palette.placeholder, 0.6f)
                composer.endGroup(false)
                // The progress value runs from 0 to 1, repeated, with a tween of 1500 on a
                // transition labelled "loadingShimmer".
                val progress = Animations.animateFloat(Animations.rememberTransition("loadingShimmer", composer, 0), 0.0f, 1.0f,
                        Animations.repeatable(Animations.tween(1500, 6, null), null, 0L, 6), "loadingShimmer", composer, 29112, 0)
                // Both checks run and their results are OR-ed, so each comparison is recorded even
                // when the first one already reports a change.
                val invalid = composer.changed(progress) or composer.changedLong(shimmerColor)
                var drawBlock = composer.rememberedValue()
                // A new draw block is stored whenever the progress state or the colour changes,
                // and on first composition. Otherwise the remembered block is reused.
                if (invalid || drawBlock === empty) {
                    drawBlock = ShimmerDraw(progress, shimmerColor)
                    composer.updateRememberedValue(drawBlock)
                }
                // The shimmer is drawn through the receiver's onDraw. The resulting modifier is
                // returned after the outer group closes.
                val result = DrawModifiers.onDraw(receiver, drawBlock as Function1<*, *>)
                composer.endGroup(false)
                result
            }
            28 -> {
                o1 as HorizontalScope
                val flags = o4 as Int
                val composer = o3 as UiComposerImpl
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    // Builds the "update now" text of the force-update dialog in the theme accent
                    // colour, with its own test tag.
                    val label = AppResources.string(StringKeys.updateNowLabel.value as StringKey, composer)
                    composer.consume(ThemeLocals.colors) as ThemeHolder
                    val color = ThemeHolder.palette.accent
                    val buttonModifier = TestTags.testTag(modifier, "common_force_update_dialog_update_now")
                    // As in case 19, the layout callback is created on first composition and then
                    // kept in its slot. Here it is DialogLambda variant 7.
                    var onTextLayout = composer.rememberedValue()
                    if (onTextLayout === empty) {
                        onTextLayout = DialogLambda(7)
                        composer.updateRememberedValue(onTextLayout)
                    }
                    AppText.text(label, null, onTextLayout as Function1<*, *>, buttonModifier, color, null, 0, false, 0, 0, null, composer, 3456, 0, 2018)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            else -> {
                // The first argument is a two-parameter composable lambda that is emitted inside
                // the inner box below.
                val innerTextField = o1 as Function2<*, *, *>
                var flags = o4 as Int
                // Uses changedInstance on the lambda to set bit 4 or 2, following the same pattern
                // as cases 8 and 11.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((o3 as UiComposerImpl).changedInstance(innerTextField)) 4 else 2)
                }
                val composer = o3 as UiComposerImpl
                if (composer.shouldCompose(flags and 1, (flags and 0x13) != 18)) {
                    // The row fills the available size, with padding of 12 and 8 passed to
                    // paddingSymmetric, and centres its children vertically.
                    val rowModifier = LayoutKt.paddingSymmetric(Sizing.fillSize(modifier, 1.0f), 12f, 8f)
                    val verticalAlignment = Alignments.centerVertically
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val keyHash = composer.compoundKey.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(rowModifier, composer)
                    val factory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each node operation is held in a local so the inner box below can reuse the
                    // same setters.
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.update(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.update(locals, setLocals, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    NodeUpdater.updateKey(composer, keyHash, setKeyHash)
                    val initNode = NodeOps.initNode
                    NodeUpdater.init(composer, initNode)
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.update(materialized, setModifier, composer)
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // The text field box takes the remaining row width.
                    val fieldModifier = Sizing.fillHeight(WeightElement(1.0f, true), 1.0f)
                    // The inner box aligns its content to the top start and uses the weight and
                    // full-height modifier built above.
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val fieldKeyHash = composer.compoundKey.hashCode()
                    val fieldLocals = composer.currentLocals()
                    val fieldMaterialized = ModifierMaterializer.materialize(fieldModifier, composer)
                    // This second node is opened inside the row node, so the text field box
                    // becomes the row's child. The factory captured for the row is reused.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(boxPolicy, setMeasurePolicy, composer)
                    NodeUpdater.update(fieldLocals, setLocals, composer)
                    // The key hash and init steps for the inner box go through ComposeHelpers
                    // instead of separate NodeUpdater calls.
                    ComposeHelpers.applyKeyHash(fieldKeyHash, composer, setKeyHash, composer, initNode)
                    NodeUpdater.update(fieldMaterialized, setModifier, composer)
                    // Emits innerTextField in the box, forwarding only bits 0xe of the flags
                    // computed above.
                    ComposeHelpers.endWithContent(flags and 0xe, innerTextField, composer, true, true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
        }
    }
}
