/*
 * Draws a checkbox in three layers. Checkbox turns a Boolean and an optional callback into an On
 * or Off ToggleState and a remembered click action. TriStateCheckbox adds the toggle, minimum-size
 * and padding modifiers, but only when a click action exists. CheckboxImpl animates the checkmark
 * and colours and paints them on a canvas sized by thumbSize. Each method keeps a mask of
 * per-parameter change flags, passes a remapped copy to the next method, skips its body when no
 * input changed, and registers a recompose lambda holding its own arguments.
 */
package app.compose3

import app.animation.ColorAnimations
import androidx.compose.ui.graphics.CanvasKt
import androidx.compose.ui.Alignment.Companion as AlignmentCompanion
import app.compose.modifiers.Modifier2
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import app.drawstyle.StrokeStyle
import app.effects.TriStateCheckboxRecompose
import app.graphics2.Color
import layout2.PaddingKt
import layout2.SizeKt
import androidx.compose.animation.core.AnimationSpec
import app.motion.AnimationSpecs
import androidx.compose.animation.core.SnapSpec
import app.motion.TransitionKt
import app.painting.CheckboxDrawLambda
import app.platform.PlatformLocals
import app.recompose.CheckboxRecompose
import app.restart.CheckboxImplRecompose
import androidx.compose.foundation.selection.ToggleableKt
import androidx.compose.ui.semantics.Role
import app.state.ToggleState
import app.ui3.ToggleBooleanAction
import app.tokens.AnimationSpeed
import androidx.compose.material3.tokens.CheckboxTokens

/**
 * Shared sizes for the checkbox methods below: thumbInset pads the box in TriStateCheckbox, and
 * thumbSize fixes the canvas in CheckboxImpl.
 */
object DimensionConstants {
    @JvmField
    val thumbInset: Float = 2.0f

    @JvmField
    val thumbSize: Float = 20.0f

    /**
     * Takes thumbInset's value, 2.0f, at object initialisation, so thumbInset must stay declared
     * above it.
     */
    @JvmField
    val thumbStartInset: Float = thumbInset

    /**
     * The changed mask holds three bits per parameter from bit 1: checked in bits 1-3,
     * onCheckedChange in 4-6, modifier in 7-9, enabled in 10-12 and colors in 13-15. A slot of 0
     * makes the method ask the composer and store 2 (unchanged) or 4 (changed) in that slot.
     * Defaults bit 0x10 requests default colors and bit 8 sets enabled to true.
     */
    @JvmStatic
    fun Checkbox(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier2,
        enabled: Boolean,
        colors: CheckboxColors,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1406741137)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changedBoolean(checked)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onCheckedChange)) 32 else 16)
        }
        var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.changed(modifier)) 256 else 128) else dirty) or 0xc00
        var checkboxColors: CheckboxColors
        if ((changed and 0x6000) == 0) {
            val colorsFlag: Int
            // With defaults bit 0x10 the passed colors are replaced below, so the slot is marked
            // unchanged (8192) without a comparison.
            if ((defaults and 0x10) == 0) {
                checkboxColors = colors
                colorsFlag = if (composerImpl.changed(colors)) 16384 else 8192
            } else {
                checkboxColors = colors
                colorsFlag = 8192
            }
            dirty2 = dirty2 or colorsFlag
        } else {
            checkboxColors = colors
        }
        var dirty3 = dirty2 or 0x30000
        var isEnabled = enabled
        // 0x12493 keeps bit 0 and the lowest bit of each of the six slots. The body is skipped
        // only when the masked value equals 0x12492 (74898), meaning every slot reads unchanged
        // and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty3 and 1, (0x12493 and dirty3) != 74898)) {
            composerImpl.startDefaults()
            // When bit 0 is set and the defaults are still valid, the defaults group is skipped
            // and colors and enabled keep the values passed in.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                dirty3 = if ((defaults and 0x10) != 0) dirty3 and 0xe000.inv() else dirty3
            } else {
                if ((defaults and 0x10) != 0) {
                    // Default colours come from the ColorScheme in
                    // ColorSchemeLocals.localColorScheme. Clearing bits 13-15 leaves the colors
                    // slot at 0, so the callee compares the new object itself.
                    checkboxColors = CheckboxDefaults.colors(composerImpl.consume(ColorSchemeLocals.localColorScheme) as ColorScheme)
                    dirty3 = dirty3 and 0xe000.inv()
                }
                if ((defaults and 8) != 0) isEnabled = true
            }
            composerImpl.endDefaults()
            // The default stroke width is converted with the current Density and floored, so 5.25
            // px becomes 5.0. Both strokes below use this width.
            val strokeWidthPx = Math.floor((composerImpl.consume(PlatformLocals.localDensity) as Density).toPx(CheckboxDefaults.strokeWidth).toDouble()).toFloat()
            val state = if (checked) ToggleState.On else ToggleState.Off
            val onClick: Function0<Unit>?
            if (onCheckedChange != null) {
                // Separate replace groups for the null and non-null callback keep the remembered
                // action from being mixed up when the callback switches between null and a
                // function.
                composerImpl.startReplaceGroup(2066152950)
                // Rebuilt when the onCheckedChange slot reads changed (32) or the checked slot
                // reads changed (4), so the action captures the current checked value.
                val invalid = ((dirty3 and 0x70) == 32) or ((dirty3 and 0xe) == 4)
                var remembered = composerImpl.rememberedValue()
                if (invalid || remembered === Composer.Empty) {
                    remembered = ToggleBooleanAction(onCheckedChange, checked, 2)
                    composerImpl.updateRememberedValue(remembered)
                }
                onClick = remembered as Function0<Unit>
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(2066218639)
                composerImpl.end(false)
                onClick = null
            }
            // Shifting left by 6 moves each slot two places to match TriStateCheckbox's order:
            // modifier 2→4, enabled 3→5, colors 4→6, slot 5→7. The mask 0x1ffe000 keeps only slots
            // 4-7, leaving state, onClick and both strokes at 0 for the callee to compare.
            TriStateCheckbox(
                state,
                onClick,
                StrokeStyle(strokeWidthPx, 0.0f, 2, 0, null, 26),
                StrokeStyle(strokeWidthPx, 0.0f, 0, 0, null, 30),
                modifier,
                isEnabled,
                checkboxColors,
                composerImpl,
                (dirty3 shl 6) and 0x1ffe000
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        // When a scope is returned, it receives this run's resolved enabled and colors, so the
        // group can rerun alone.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = CheckboxRecompose(checked, onCheckedChange, modifier, isEnabled, checkboxColors, changed, defaults)
        }
    }

    /**
     * The six slots are enabled, state, modifier, colors, checkmarkStroke and outlineStroke, in
     * that order. State is compared by ordinal and the strokes by instance. One transition drives
     * both a draw fraction and a centre-shift fraction.
     */
    @JvmStatic
    fun CheckboxImpl(
        enabled: Boolean,
        state: ToggleState,
        modifier: Modifier2,
        colors: CheckboxColors,
        checkmarkStroke: StrokeStyle,
        outlineStroke: StrokeStyle,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-891330208)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changedBoolean(enabled)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInt(state.ordinal)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(colors)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(checkmarkStroke)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(outlineStroke)) 131072 else 65536)
        }
        if (composerImpl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            // (dirty shr 3) and 0xe moves the state slot (bits 4-6) into slot 0 for
            // updateTransition's first argument. For example, unchanged 16 becomes 2.
            val transition = TransitionKt.updateTransition(state, null, composerImpl, (dirty shr 3) and 0xe, 2)
            val targetState = transition.targetState
            val transitionState = transition.transitionState
            var spec: AnimationSpec = BillTotalSerializer.motionSpec(AnimationSpeed.DefaultSpatial, composerImpl)
            val floatConverter = AnimationSpecs.floatConverter

            // Checkmark draw fraction: full for On and Indeterminate
            val currentState = transitionState.currentState() as ToggleState
            composerImpl.startReplaceGroup(-768316570)
            val initialDraw = when (currentState) {
                ToggleState.On, ToggleState.Indeterminate -> 1.0f
                ToggleState.Off -> 0.0f
            }
            composerImpl.end(false)
            val targetDrawState = targetState.value as ToggleState
            composerImpl.startReplaceGroup(-768316570)
            val targetDraw = when (targetDrawState) {
                ToggleState.On, ToggleState.Indeterminate -> 1.0f
                ToggleState.Off -> 0.0f
            }
            composerImpl.end(false)
            val segment = transition.segment()
            composerImpl.startReplaceGroup(1780794470)
            // Leaving On or Indeterminate for Off snaps the draw fraction after a 100 ms delay
            // instead of animating. Every other segment, including Off to On, uses the spatial
            // spec.
            val drawSpec: AnimationSpec = if (segment.initialState() === ToggleState.Off || segment.targetState() !== ToggleState.Off) spec else SnapSpec(100)
            composerImpl.end(false)
            val checkDrawFraction = TransitionKt.createTransitionAnimation(transition, initialDraw, targetDraw, drawSpec, floatConverter, composerImpl, 0)

            // Shift toward the centre line: full only for Indeterminate
            val currentShiftState = transitionState.currentState() as ToggleState
            composerImpl.startReplaceGroup(1840054703)
            val initialShift = when (currentShiftState) {
                ToggleState.On, ToggleState.Off -> 0.0f
                ToggleState.Indeterminate -> 1.0f
            }
            composerImpl.end(false)
            val targetShiftState = targetState.value as ToggleState
            composerImpl.startReplaceGroup(1840054703)
            val targetShift = when (targetShiftState) {
                ToggleState.On, ToggleState.Off -> 0.0f
                ToggleState.Indeterminate -> 1.0f
            }
            composerImpl.end(false)
            val shiftSegment = transition.segment()
            composerImpl.startReplaceGroup(630790831)
            // spec is reassigned only after drawSpec has read it. The shift snaps at once when
            // leaving Off and after 100 ms when entering Off, so it animates only between On and
            // Indeterminate. For example, On to Indeterminate moves the shift 0→1 while the draw
            // fraction stays 1.
            if (shiftSegment.initialState() === ToggleState.Off) {
                spec = AnimationSpecs.snap()
            } else if (shiftSegment.targetState() === ToggleState.Off) {
                spec = SnapSpec(100)
            }
            composerImpl.end(false)
            val checkCenterShiftFraction = TransitionKt.createTransitionAnimation(transition, initialShift, targetShift, spec, floatConverter, composerImpl, 0)

            // Created once per group and handed to every rebuilt draw lambda.
            var cache = composerImpl.rememberedValue()
            if (cache === Composer.Empty) {
                cache = CheckmarkCache()
                composerImpl.updateRememberedValue(cache)
            }
            val checkmarkCache = cache as CheckmarkCache
            val checkmarkColor = ColorAnimations.animateColorAsState(
                if (state === ToggleState.Off) colors.uncheckedCheckmarkColor else colors.checkedCheckmarkColor,
                CheckboxColors.animationSpecFor(state, composerImpl),
                null,
                composerImpl,
                0,
                12
            )

            // Enabled boxes share one colour for On and Indeterminate, while disabled boxes have a
            // separate colour for each state.
            val boxColor: Long = if (enabled) {
                when (state) {
                    ToggleState.On, ToggleState.Indeterminate -> colors.checkedBoxColor
                    ToggleState.Off -> colors.uncheckedBoxColor
                }
            } else {
                when (state) {
                    ToggleState.On -> colors.disabledCheckedBoxColor
                    ToggleState.Indeterminate -> colors.disabledIndeterminateBoxColor
                    ToggleState.Off -> colors.disabledUncheckedBoxColor
                }
            }
            val animatedBoxColor: State
            // When disabled, the colour goes through rememberUpdatedState without animation. The
            // two replace groups keep the animation state and the plain state in separate slots
            // when enabled toggles.
            if (enabled) {
                composerImpl.startReplaceGroup(496051715)
                animatedBoxColor = ColorAnimations.animateColorAsState(boxColor, CheckboxColors.animationSpecFor(state, composerImpl), null, composerImpl, 0, 12)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(496141925)
                animatedBoxColor = ComposeUtils.rememberUpdatedState(Color(boxColor), composerImpl)
                composerImpl.end(false)
            }

            val borderColor: Long = if (enabled) {
                when (state) {
                    ToggleState.On, ToggleState.Indeterminate -> colors.checkedBorderColor
                    ToggleState.Off -> colors.uncheckedBorderColor
                }
            } else {
                when (state) {
                    ToggleState.On -> colors.disabledBorderColor
                    ToggleState.Indeterminate -> colors.disabledIndeterminateBorderColor
                    ToggleState.Off -> colors.disabledUncheckedBorderColor
                }
            }
            val animatedBorderColor: State
            if (enabled) {
                composerImpl.startReplaceGroup(633231558)
                animatedBorderColor = ColorAnimations.animateColorAsState(borderColor, CheckboxColors.animationSpecFor(state, composerImpl), null, composerImpl, 0, 12)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(633321768)
                animatedBorderColor = ComposeUtils.rememberUpdatedState(Color(borderColor), composerImpl)
                composerImpl.end(false)
            }

            // Centres the content-sized modifier, then fixes the canvas at thumbSize, 20.
            val boxModifier = SizeKt.requiredSize(SizeKt.wrapContentSize(modifier, AlignmentCompanion.center, 2), thumbSize)
            // These checks compare State holders and stroke instances, not animated values, so
            // running animations do not rebuild the draw lambda, which receives the holders and
            // the cache.
            val invalid = composerImpl.changed(animatedBoxColor) or composerImpl.changed(animatedBorderColor) or
                composerImpl.changedInstance(outlineStroke) or composerImpl.changed(checkmarkColor) or
                composerImpl.changed(checkDrawFraction) or composerImpl.changed(checkCenterShiftFraction) or
                composerImpl.changedInstance(checkmarkStroke)
            var onDraw = composerImpl.rememberedValue()
            if (invalid || onDraw === Composer.Empty) {
                onDraw = CheckboxDrawLambda(animatedBoxColor, animatedBorderColor, outlineStroke, checkmarkColor, checkDrawFraction, checkCenterShiftFraction, checkmarkStroke, checkmarkCache, 8)
                composerImpl.updateRememberedValue(onDraw)
            }
            CanvasKt.canvas(boxModifier, onDraw as Function1<Any?, Unit>, composerImpl, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = CheckboxImplRecompose(enabled, state, modifier, colors, checkmarkStroke, outlineStroke, changed)
        }
    }

    /**
     * The eight slots are state, onClick, checkmarkStroke, outlineStroke, modifier, enabled,
     * colors, and a last slot compared against null. The body is skipped when dirty masked by
     * 0x492493 equals 0x492492.
     */
    @JvmStatic
    fun TriStateCheckbox(
        state: ToggleState,
        onClick: Function0<Unit>?,
        checkmarkStroke: StrokeStyle,
        outlineStroke: StrokeStyle,
        modifier: Modifier2,
        enabled: Boolean,
        colors: CheckboxColors,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-406243761)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changedInt(state.ordinal)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(checkmarkStroke)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(outlineStroke)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedBoolean(enabled)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changed(colors)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changed(null)) 8388608 else 4194304)
        }
        if (composerImpl.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endDefaults()
            var interactiveSize: Modifier2 = ModifierCompanion
            // Without onClick, no toggle modifier is added, so no ripple or role is attached. With
            // onClick, triStateToggleable calls it using a ripple of half the state layer size.
            val toggleModifier: Modifier2 = if (onClick != null) {
                ToggleableKt.triStateToggleable(state, Ripples.ripple(CheckboxTokens.stateLayerSize / 2, 4, 0L, false), enabled, Role(1), onClick)
            } else {
                interactiveSize
            }
            // Minimum interactive size applies only to a clickable box. The caller's modifier
            // comes first, then the size, then the toggle, with thumbInset padding appended to the
            // chain.
            if (onClick != null) {
                interactiveSize = MinimumInteractiveSize.modifier
            }
            val paddedModifier = PaddingKt.padding(modifier.then(interactiveSize).then(toggleModifier), thumbInset)
            val shifted = dirty shl 6
            // Rearranges slots to CheckboxImpl's order: enabled 5→0 (shr 15), state 0→1 (shl 3),
            // colors 6→3 (shr 9), and both strokes 2→4 and 3→5 (shl 6). The modifier slot stays 0
            // because a new modifier is passed.
            CheckboxImpl(
                enabled,
                state,
                paddedModifier,
                colors,
                checkmarkStroke,
                outlineStroke,
                composerImpl,
                ((dirty shr 15) and 0xe) or ((dirty shl 3) and 0x70) or ((dirty shr 9) and 0x1c00) or (0xe000 and shifted) or (shifted and 0x70000)
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = TriStateCheckboxRecompose(state, onClick, checkmarkStroke, outlineStroke, modifier, enabled, colors, changed)
        }
    }
}
