/*
 * Draws a content section as a full-width column. The column's background comes from the section
 * style. It holds each element with its call-to-action callbacks, then a weighted box with a list
 * and a bottom overlay. SectionContent launches three effects keyed on the data and the focus
 * callback: one for elements, one for footer elements, and one scroll effect that uses a
 * remembered set. It also keeps two remembered int states whose sum sets the list's bottom
 * padding. One is filled by the overlay's onSize callback; the other is wrapped by the
 * IntStateSetter provided under sectionShape. ElementWithCtas renders one element through
 * ElementRenderer.render. Both functions work the same way: compute dirty bits, run or skip the
 * body, then give any restart scope a lambda holding the original arguments.
 */
package app.content

import android.support.v4.media.session.b_2
import androidx.room.p0_2
import backgrounds.Backgrounds
import border.BorderLambda
import checks.Requirements
import com.google.android.gms.measurement.internal.a_2
import composable.ComposableLambdas
import composesteps.ComposeSteps
import content.SectionData
import defaults.DefaultValueLambda
import definitions.ElementDefinition
import drawing.Drawing
import effects.ScrollEffectLambda
import elements.ElementRenderer
import gradients.Gradients
import graphics.ColorFactory
import graphics.ColorValue
import graphics.PaintBrush
import androidx.compose.ui.graphics.SolidColor as SolidBrush
import callbacks.ComposableRestartLambda
import lambdas.ComposeLambda
import layout.LayoutModifiers
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.BoxScopeImpl
import layouts.ColumnPolicies
import layouts.PaddingFactory
import layouts.SizeModifiers
import layouts.WeightModifier
import lazylist.ListStates
import locals.UiLocals
import nodesteps.NodeSteps
import overlays.OverlayContentLambda
import restart.SectionContentRestart
import runtime.ComposerApi
import runtime.ComposerConstants
import runtime.ComposerState
import androidx.compose.runtime.IntState
import runtime.IntStateImpl
import runtime.LocalKey
import runtime.Runtime
import sizing.IntStateSetter
import states.IntStateFactory
import uikit.Alignments
import uikit.EmptyModifier
import uikit.ModifierMaterializer
import uikit.UiModifier
import uinode.NodeOps
import units.DpCompare
import units.ScreenDensity

/**
 * Base color for the fallback overlay fade, built once by ColorFactory.color.
 */
@JvmField
val sectionSeed: Long = ColorFactory.color(3843824411L)

/**
 * The distance passed through density.toPx that the fallback overlay fade spans, from transparent
 * to sectionSeed.
 */
@JvmField
val sectionGap: Float = 32f

/**
 * The local whose default comes from DefaultValueLambda(19). SectionContent provides the
 * IntStateSetter for providedHeight under it to the overlay content.
 */
@JvmField
val sectionShape = LocalKey(DefaultValueLambda(19))

fun ElementWithCtas(
    element: ElementDefinition,
    onCtaClick: Function2<*, *, *>,
    onSectionCtaClick: Function2<*, *, *>,
    composerApi: ComposerApi,
    changed: Int,
) {
    val composer = composerApi as ComposerState
    composer.startRestartGroup(429261474)
    var dirty: Int
    // When changed already has bits in mask 6, no comparison is made. Otherwise bit 8 chooses
    // identity comparison over equality. A changed element adds 4 and an unchanged one adds 2, so
    // changed = 0 with a new element gives dirty = 4.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.changed(element) else composer.changedInstance(element)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Each callback is compared by identity. onCtaClick adds 32 or 16, and onSectionCtaClick adds
    // 256 or 128.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCtaClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSectionCtaClick)) 256 else 128)
    }
    // All three unchanged gives 2 or 16 or 128 = 146, and 146 and 0x93 = 146, so the body may be
    // skipped. A changed element gives 148, which masks to 144, so the body runs.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // The element's bits stay in 0xe. Shifting by 6 moves the two callbacks' bits into
        // render's fourth and fifth parameter slots, 0x1c00 and 0xe000. The two null arguments get
        // the fixed 0x1b0.
        val shifted = dirty shl 6
        ElementRenderer.render(
            element, null, null, onCtaClick, onSectionCtaClick, composer,
            (dirty and 0xe) or 0x1b0 or (shifted and 0x1c00) or (shifted and 0xe000),
        )
    } else {
        composer.skipToGroupEnd()
    }
    // If a scope is returned, it gets a ComposableRestartLambda with the original changed value
    // and arguments, so this group can run again on its own.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ComposableRestartLambda(changed, 6, element, onCtaClick, onSectionCtaClick)
    }
}

/**
 * Bit 2 of defaults means modifier was left out. In that case the body uses EmptyModifier, and the
 * restart lambda gets currentModifier.
 */
fun SectionContent(
    data: SectionData,
    modifier: UiModifier?,
    onCtaClick: Function2<*, *, *>,
    onSectionCtaClick: Function2<*, *, *>,
    onMediaFocusRequested: Function1<*, *>,
    composerApi: ComposerApi,
    changed: Int,
    defaults: Int,
) {
    val startAlignment = Alignments.start
    val composer = composerApi as ComposerState
    composer.startRestartGroup(-2084739921)
    // Unlike ElementWithCtas, data is always compared, whatever the incoming bits are. The
    // callbacks are compared the same way below.
    val withData = changed or (if (composer.changed(data)) 4 else 2)
    val modifierDefault = defaults and 2
    val withModifier: Int
    var currentModifier: UiModifier?
    if (modifierDefault != 0) {
        // When the default is used, the modifier slot is marked 0x30 without any comparison.
        withModifier = withData or 0x30
        currentModifier = modifier
    } else {
        currentModifier = modifier
        withModifier = withData or (if (composer.changed(modifier)) 32 else 16)
    }
    val dirty = withModifier or
        (if (composer.changedInstance(onCtaClick)) 256 else 128) or
        (if (composer.changedInstance(onSectionCtaClick)) 2048 else 1024) or
        (if (composer.changedInstance(onMediaFocusRequested)) 16384 else 8192)
    // The body is skipped only when bit 0 is clear and all five slots hold their unchanged codes:
    // 2 or 16 or 128 or 1024 or 8192 = 9362.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val empty = EmptyModifier.instance
        if (modifierDefault != 0) {
            currentModifier = empty
        }
        val presentation = data.presentation
        val items = data.items
        val elements = data.elements
        val backgroundSpec = presentation?.style?.background
        // The result is used as a color list. Two or more colors give a vertical gradient, exactly
        // one gives a solid brush, and none leaves the column without a background.
        val colors = b_2.x0(backgroundSpec)
        val backgroundBrush: PaintBrush?
        if (colors.size >= 2) {
            backgroundBrush = Gradients.vertical(colors, 0.0f, 0.0f, 14)
        } else if (!colors.isEmpty()) {
            backgroundBrush = SolidBrush((colors.first() as ColorValue).value)
        } else {
            backgroundBrush = null
        }
        val listState = ListStates.remember(0, composer, 3)
        val dataFlag = dirty and 0xe
        val focusFlag = dirty and 0xe000
        // The effect is rebuilt when data changed (its bits equal 4) or the focus callback changed
        // (its bits equal 16384). For example, a change in data alone gives 1.
        val elementsKeyChanged = (if (focusFlag == 16384) 1 else 0) or (if (dataFlag != 4) 0 else 1)
        var elementsEffect = composer.rememberedValue()
        val emptyMarker = ComposerConstants.empty
        if (elementsKeyChanged != 0 || elementsEffect === emptyMarker) {
            // Lambda 0 serves elements and lambda 1 serves footerElements. Each is launched keyed
            // on its own list, so a new list restarts that effect.
            elementsEffect = SectionEffectLambda(data, onMediaFocusRequested, null, 0)
            composer.updateRememberedValue(elementsEffect)
        }
        val elementsBlock = elementsEffect as Function2<*, *, *>
        Runtime.launchedEffect(elements, elementsBlock, composer)
        val footerElements = data.footerElements
        val footerKeyChanged = (if (dataFlag != 4) 0 else 1) or (if (focusFlag == 16384) 1 else 0)
        var footerEffect = composer.rememberedValue()
        if (footerKeyChanged != 0 || footerEffect === emptyMarker) {
            footerEffect = SectionEffectLambda(data, onMediaFocusRequested, null, 1)
            composer.updateRememberedValue(footerEffect)
        }
        Runtime.launchedEffect(footerElements, footerEffect as Function2<*, *, *>, composer)
        val itemsChanged = composer.changed(items)
        val rememberedSet = composer.rememberedValue()
        // seenSet comes from a_2.s when items changed or the slot is empty; otherwise the
        // remembered set is reused.
        val seenSet = (if (itemsChanged || rememberedSet === emptyMarker) a_2.s(composer) else rememberedSet) as Set<*>
        // The scroll effect is rebuilt if listState, data, seenSet or the focus callback changed.
        // It is launched keyed on listState and items together.
        val scrollChanged = composer.changed(listState) or (dataFlag == 4) or composer.changed(seenSet) or (focusFlag == 16384)
        val rememberedScroll = composer.rememberedValue()
        val scrollEffect: Any?
        if (!scrollChanged && rememberedScroll !== emptyMarker) {
            scrollEffect = rememberedScroll
        } else {
            scrollEffect = ScrollEffectLambda(listState, data, seenSet, onMediaFocusRequested, null, 25)
            composer.updateRememberedValue(scrollEffect)
        }
        Runtime.launchedEffectPair(listState, items, scrollEffect as Function2<*, *, *>, composer)
        val fullWidth = SizeModifiers.fillWidth(currentModifier, 1.0f)
        // With no brush, the background modifier falls back to EmptyModifier, so then only the
        // full-width modifier applies.
        val backgroundModifier = backgroundBrush?.let { Backgrounds.background(empty, it, null, 6) } ?: empty
        val columnModifier = fullWidth.then(backgroundModifier)

        // Outer column: the section's elements, then the list with its bottom overlay
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, startAlignment, composer, 0)
        // Node emission follows a fixed order: create the node when inserting or reuse it
        // otherwise, then set policy, locals, key hash and deferred updates, and set the modifier
        // last.
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val materialized = ModifierMaterializer.materialize(columnModifier, composer)
        val columnCreate = NodeOps.create
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(columnCreate)
        } else {
            composer.useNode()
        }
        Runtime.setNodeValue(columnPolicy, NodeOps.setPolicy, composer)
        Runtime.setNodeValue(locals, NodeOps.setLocals, composer)
        Runtime.setKeyHash(composer, keyHash, NodeOps.setKeyHash)
        Runtime.runDeferred(composer, NodeOps.applyDeferred)
        // The helper sets the column's modifier and returns an iterator over elements, and each
        // element is emitted through ElementWithCtas.
        val iterator = NodeSteps.setModifierAndIterate(composer, materialized, NodeOps.setModifier, 514533018, elements)
        while (iterator.hasNext()) {
            val element = iterator.next() as ElementDefinition
            // dirty shr 3 and 0x3f0 moves onCtaClick's bits from 0x380 to 0x70 and
            // onSectionCtaClick's bits from 0x1c00 to 0x380. The element slot stays zero, so
            // ElementWithCtas compares the element itself.
            ElementWithCtas(element, onCtaClick, onSectionCtaClick, composer, (dirty shr 3) and 0x3f0)
        }
        // Ends the group the element loop runs in. The nodes opened here are ended together at the
        // end of the body.
        composer.end(false)
        val rememberedBottom = composer.rememberedValue()
        // Both int states start at 0. bottomBarHeight is written through the overlay's size
        // callback, and providedHeight through the setter provided under sectionShape.
        val bottomBarHeight = (if (rememberedBottom === emptyMarker) IntStateFactory.mutableIntState(0, composer) else rememberedBottom) as IntState
        val rememberedProvided = composer.rememberedValue()
        val providedHeight = (if (rememberedProvided === emptyMarker) IntStateFactory.mutableIntState(0, composer) else rememberedProvided) as IntState
        var providedSetter = composer.rememberedValue()
        // The setter has no keys; it is created once and reused for the life of this slot.
        if (providedSetter === emptyMarker) {
            providedSetter = IntStateSetter(providedHeight, 6)
            composer.updateRememberedValue(providedSetter)
        }
        val onProvidedHeight = providedSetter as Function1<*, *>
        val density = composer.consume(UiLocals.density) as ScreenDensity
        val currentPresentation = data.presentation
        val overlaySpec = currentPresentation?.style?.overlayBackground
        val borderSpec = currentPresentation?.style?.border
        val borderBrush = b_2.y0(borderSpec?.color)
        // With no border spec the width is 0, and the border step below only draws for a positive
        // width.
        val borderWidth = if (borderSpec != null) borderSpec.width else 0f
        // The brush is rebuilt when density or the overlay spec changes. Density matters because
        // the fallback gradient's end point is sectionGap converted to pixels.
        val overlayChanged = composer.changed(density) or composer.changed(overlaySpec)
        var overlayBrush = composer.rememberedValue()
        if (overlayChanged || overlayBrush === emptyMarker) {
            overlayBrush = b_2.y0(overlaySpec)
            if (overlayBrush == null) {
                // Fade from transparent into the section color
                val fade = arrayOfNulls<ColorValue>(2)
                val base = sectionSeed
                val transparent = ColorValue.withAlpha(base, 0.0f)
                fade[0] = ColorValue(transparent)
                fade[1] = ColorValue(base)
                // The fade runs from 0 to density.toPx(32f); for example, if toPx scales by a
                // density of 2, it ends at 64.
                overlayBrush = Gradients.vertical(listOf(*fade), 0.0f, density.toPx(sectionGap), 10)
            }
            composer.updateRememberedValue(overlayBrush)
        }
        val overlayFill = overlayBrush as PaintBrush
        if (!(1.0f > 0.0)) {
            Requirements.illegalArgument("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill gives the box the column's remaining height, and the list and overlay
        // share that space.
        val weighted = SizeModifiers.fillSize(WeightModifier(1.0f, true), 1.0f)
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
        val boxKeyHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentLocals()
        val boxMaterialized = ModifierMaterializer.materialize(weighted, composer)
        val create = NodeOps.create
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeOps.setPolicy
        Runtime.setNodeValue(boxPolicy, setPolicy, composer)
        val setLocals = NodeOps.setLocals
        Runtime.setNodeValue(boxLocals, setLocals, composer)
        val boxKey: Int? = boxKeyHash
        val setKeyHash = NodeOps.setKeyHash
        Runtime.setKeyHash(composer, boxKey, setKeyHash)
        val applyDeferred = NodeOps.applyDeferred
        Runtime.runDeferred(composer, applyDeferred)
        val setModifier = NodeOps.setModifier
        Runtime.setNodeValue(boxMaterialized, setModifier, composer)
        val listModifier = SizeModifiers.fillWidth(empty, 1.0f)
        val bottomHeightValue = (bottomBarHeight as IntStateImpl).intValue()
        // The padding is the sum of providedHeight and bottomBarHeight in pixels, converted to dp.
        // For example, an overlay of 120 px and a provided height of 0 give toDp(120).
        val contentPadding = PaddingFactory.padding(
            0.0f, 0.0f, 0.0f,
            density.toDp((providedHeight as IntStateImpl).intValue() + bottomHeightValue), 7,
        )
        // The list content is rebuilt when data changed (4), onCtaClick changed (256 in mask
        // 0x380) or onSectionCtaClick changed (2048 in mask 0x1c00). The focus callback is not
        // part of the key because the content lambda does not take it.
        val listKeyChanged = (if (dataFlag != 4) 0 else 1) or
            (if ((dirty and 0x380) == 256) 1 else 0) or
            (if ((dirty and 0x1c00) == 2048) 1 else 0)
        var listContent = composer.rememberedValue()
        if (listKeyChanged != 0 || listContent === emptyMarker) {
            listContent = ComposeLambda(data, onCtaClick, onSectionCtaClick, 19)
            composer.updateRememberedValue(listContent)
        }
        // listContent, listState and the summed padding are passed to p0_2.c together with the
        // full-width list modifier.
        p0_2.c(listModifier, listState, contentPadding, null, null, null, false, null, listContent as Function1<*, *>, composer, 6, 504)

        // Bottom overlay; its measured height pads the list
        val bottomAlignment = Alignments.bottomCenter
        // The overlay is aligned to the bottom center of the box and fills its width.
        val bottomModifier = SizeModifiers.fillWidth(BoxScopeImpl.instance.align(empty, bottomAlignment), 1.0f)
        var sizeCallback = composer.rememberedValue()
        if (sizeCallback === emptyMarker) {
            // Created once; it is passed to onSize, and it holds bottomBarHeight, whose value
            // feeds the list padding above.
            sizeCallback = IntStateSetter(bottomBarHeight, 7)
            composer.updateRememberedValue(sizeCallback)
        }
        val overlayModifier = Backgrounds.background(LayoutModifiers.onSize(bottomModifier, sizeCallback as Function1<*, *>), overlayFill, null, 6)
        val borderModifier: UiModifier?
        if (borderBrush != null) {
            // A border is drawn behind the overlay only when there is a border color and its width
            // compares above 0; otherwise the border modifier stays empty.
            var border: UiModifier? = if (DpCompare.compare(borderWidth, 0f) <= 0) {
                empty
            } else {
                Drawing.drawBehind(empty, BorderLambda(borderBrush, borderWidth, 4))
            }
            if (border == null) {
                border = empty
            }
            borderModifier = border
        } else {
            borderModifier = empty
        }
        val overlayColumn = overlayModifier.then(borderModifier)
        val overlayPolicy = ColumnPolicies.columnPolicy(Arrangements.top, startAlignment, composer, 0)
        val overlayKeyHash = composer.compoundKeyHash.hashCode()
        val overlayLocals = composer.currentLocals()
        val overlayMaterialized = ModifierMaterializer.materialize(overlayColumn, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        Runtime.setNodeValue(overlayPolicy, setPolicy, composer)
        Runtime.setNodeValue(overlayLocals, setLocals, composer)
        ComposeSteps.setKeyHashAndApply(overlayKeyHash, composer, setKeyHash, composer, applyDeferred)
        Runtime.setNodeValue(overlayMaterialized, setModifier, composer)
        // The overlay content receives the setter for providedHeight through sectionShape.
        // Whatever it sets there adds to the list's bottom padding.
        Runtime.provide(
            sectionShape.provides(onProvidedHeight),
            ComposableLambdas.rememberLambda(1564175037, OverlayContentLambda(data, onCtaClick, onSectionCtaClick, 2), composer),
            composer,
            56,
        )
        // Ends the overlay column, box and outer column nodes opened above.
        ComposeSteps.endNodes(composer, true, true, true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda gets the original changed and defaults values. When the body ran with
        // the default in use, it also gets EmptyModifier.
        scope.updateBlock = SectionContentRestart(data, currentModifier, onCtaClick, onSectionCtaClick, onMediaFocusRequested, changed, defaults)
    }
}
