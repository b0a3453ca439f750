/*
 * Draws a quantity stepper in Compose: a rounded, bordered row with a gradient background holding
 * a clickable decrement box, the current quantity as text, and a clickable increment box.
 * QuantityStepper first builds change flags from composer checks and the caller's changed and
 * defaults bits, then either emits the row or skips to the group end when nothing changed. Each of
 * the three layout nodes is emitted the same way: a reused or newly created node receives its
 * measure policy, composition locals, key hash and materialized modifier, and is later closed with
 * end. The restart scope keeps the arguments so the runtime can call the function again on
 * recomposition.
 */
package android.support.v4.media.session

import androidx.compose.foundation.ClickableKt
import colors.AppThemeColors
import androidx.compose.ui.draw.ClipKt
import encoding.CompositeValueEncoder
import encoding.ValueEncoder
import gradients.GradientBrushes
import graphics.ColorValue
import layout.Arrangements
import layout.BoxPolicies
import androidx.compose.foundation.layout.RowKt
import layout2.SizeKt
import modifiers.Decorations
import node.NodeSetters
import painter.IconPainter
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import runtime.UiComposer
import runtime.UiComposerImpl
import semantics.TestTags
import shapes.RoundedCornerShapes
import style.TextAlignment
import text.TextKt
import net.norvilor.ThemeLocals
import ui.Alignments
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import ui.ModifierMaterializer
import i1.HashCombiner
import app.widgets.ActionLambda
import app.widgets.MappingFunction
import widgets.TextLayoutCallback

/**
 * Its shown members are a nullable painter field and a composable in the companion object.
 */
abstract class AlarmFullScreenUi : ValueEncoder, CompositeValueEncoder
{

    companion object
    {
        // Exposed as a plain static field on the class; it holds null until something assigns it.
        @JvmField
        var iconPainter: IconPainter? = null

        // Quantity stepper: decrement box, quantity text and increment box in a bordered gradient row.
        @JvmStatic
        fun QuantityStepper(
            quantity: Int,
            onDecrement: () -> Unit,
            onIncrement: () -> Unit,
            modifier: Modifier2?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        )
        {
            val composerImpl = composer as UiComposerImpl
            // Every startRestartGroup must be matched by the endRestartGroup call at the end of
            // this method, even when the body is skipped.
            composerImpl.startRestartGroup(573151783)
            // Change flags: each parameter gets bits telling whether it changed since the last composition.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(quantity)) 4 else 2) or changed
            } else {
                changed
            }
            // The lambdas only get their own bits when the caller has not set them. onDecrement
            // uses mask 0x30 (32 changed, 16 unchanged) and onIncrement uses mask 0x180 (256
            // changed, 128 unchanged).
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onDecrement)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onIncrement)) 256 else 128
            }
            // Bit 8 of defaults means the caller left modifier out. In that case its flags are
            // marked as fixed (0xc00), and the Modifier companion is put in its place inside the
            // body.
            val modifierDefaulted = defaults and 8
            var actualModifier: Modifier2?
            if (modifierDefaulted != 0) {
                dirty = dirty or 0xc00
                actualModifier = modifier
            } else if ((changed and 0xc00) == 0) {
                actualModifier = modifier
                dirty = dirty or if (composerImpl.changedValue(modifier)) 2048 else 1024
            } else {
                actualModifier = modifier
            }
            // 1170 is 2+16+128+1024, the sum of all four "unchanged" bits. The second argument is
            // therefore false only when every parameter is flagged unchanged and bit 0 is clear,
            // which lets the whole body be skipped.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val companion = ModifierCompanion
                if (modifierDefaulted != 0) {
                    actualModifier = companion
                }
                // The theme local is consumed three times, but the colors themselves are read from
                // AppThemeColors.palette.
                val themeLocal = ThemeLocals.localThemeColors
                composerImpl.consume(themeLocal) as AppThemeColors
                val palette = AppThemeColors.palette
                val foreground = palette.foreground
                composerImpl.consume(themeLocal) as AppThemeColors
                val gradientStart = palette.gradientStart
                composerImpl.consume(themeLocal) as AppThemeColors
                val gradientEnd = palette.gradientEnd
                val gradientBrush = GradientBrushes.gradient(
                    listOf(ColorValue(gradientStart), ColorValue(gradientEnd)), 0.0f, 0.0f, 14
                )
                // The test tags on this row and on its children give tests stable handles for each
                // part of the stepper.
                val rowModifier = TestTags.testTag(actualModifier, "teltaza_widgets_sku_card_quantity_stepper")
                val cornerRadius = 8f
                // The border and the clip share the same 8f rounded shape. Because the clip comes
                // before the background, the gradient is drawn only inside the rounded outline.
                val decoratedModifier = Decorations.background(
                    ClipKt.clip(
                        Decorations.border(rowModifier, 1f, foreground, RoundedCornerShapes.rounded(cornerRadius)),
                        RoundedCornerShapes.rounded(cornerRadius)
                    ),
                    gradientBrush, null, 6
                )
                val centerVertically = Alignments.centerVertically
                // Children are placed from the start of the row and centered vertically, so the
                // 40f-tall boxes and the quantity text line up on one axis.
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48)
                val rowHash = composerImpl.compoundKeyHash.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(decoratedModifier, composerImpl)
                val nodeFactory = NodeSetters.constructor
                // When inserting, a new node is created from the factory. Otherwise the existing
                // node is reused and only the setters below update it.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeUtils.set(rowPolicy, setMeasurePolicy, composerImpl)
                val setLocals = NodeSetters.setLocals
                ComposeUtils.set(rowLocals, setLocals, composerImpl)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // setIfChanged writes the key hash only when it differs from the stored one. This
                // keeps the node's identity stable across recompositions.
                ComposeUtils.setIfChanged(composerImpl, rowHash, setKeyHash)
                val nodeUpdate = NodeSetters.nodeUpdate
                ComposeUtils.update(composerImpl, nodeUpdate)
                val setModifier = NodeSetters.setModifier
                ComposeUtils.set(rowMaterialized, setModifier, composerImpl)

                val buttonWidth = 32f
                val buttonHeight = 40f
                // The shift moves onDecrement's bits from 0x30 (bits 4–5) to bits 16–17, inside
                // the 0x70000 slot that clickable reads for its lambda argument.
                val decrementModifier = ClickableKt.clickable(
                    TestTags.testTag(
                        SizeKt.size(companion, buttonWidth, buttonHeight),
                        "teltaza_widgets_sku_card_quantity_decrement"
                    ),
                    null, false, onDecrement, composerImpl, ((dirty shl 12) and 0x70000) or 6, 15
                )
                val center = Alignments.center
                // Each box centers its single text child within the 32f by 40f button area.
                val decrementPolicy = BoxPolicies.boxMeasurePolicy(center, false)
                val decrementHash = composerImpl.compoundKeyHash.hashCode()
                val decrementLocals = composerImpl.currentCompositionLocalMap()
                val decrementMaterialized = ModifierMaterializer.materialize(decrementModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.set(decrementPolicy, setMeasurePolicy, composerImpl)
                ComposeUtils.set(decrementLocals, setLocals, composerImpl)
                HashCombiner.updateCompositeKeyHash(decrementHash, composerImpl, setKeyHash, composerImpl, nodeUpdate)
                ComposeUtils.set(decrementMaterialized, setModifier, composerImpl)
                val decrementTextModifier = TestTags.testTag(companion, "teltaza_quantity_stepper_text")
                // On first composition rememberedValue returns Composer.Empty, so the callback is
                // created once and stored. Later recompositions get back the same instance.
                var decrementLayoutCallback = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (decrementLayoutCallback === empty) {
                    decrementLayoutCallback = MappingFunction(23)
                    composerImpl.updateRememberedValue(decrementLayoutCallback)
                }
                TextKt.label(
                    "", null, decrementLayoutCallback as Function1<*, *>, decrementTextModifier, foreground,
                    null, 0, false, 0, 0, null, composerImpl, 3462, 0, 2018
                )
                // This closes only the decrement box node. The row node stays open, so the next
                // text becomes the row's second child.
                composerImpl.end(true)

                // For example, a quantity of 3 shows "3" and a quantity of -2 shows "-2"; no
                // clamping is done here.
                val quantityText = quantity.toString()
                // widthIn with a 20f minimum keeps the text area from shrinking for one-digit
                // values, so the buttons stay in place when the quantity changes.
                val quantityModifier = TestTags.testTag(
                    SizeKt.widthIn(companion, 20f, 0.0f, 2),
                    "teltaza_quantity_stepper_quantity"
                )
                var quantityLayoutCallback = composerImpl.rememberedValue()
                if (quantityLayoutCallback === empty) {
                    quantityLayoutCallback = MappingFunction(29)
                    composerImpl.updateRememberedValue(quantityLayoutCallback)
                }
                TextKt.label(
                    quantityText, null, quantityLayoutCallback as Function1<*, *>, quantityModifier, foreground,
                    TextAlignment(3), 0, false, 0, 0, null, composerImpl, 3456, 0, 1986
                )

                // onIncrement's bits sit at 0x180 (bits 7–8). Shifting left by 9 lands them in the
                // same 0x70000 slot used for onDecrement above.
                val incrementModifier = ClickableKt.clickable(
                    TestTags.testTag(
                        SizeKt.size(companion, buttonWidth, buttonHeight),
                        "teltaza_widgets_sku_card_quantity_increment"
                    ),
                    null, false, onIncrement, composerImpl, ((dirty shl 9) and 0x70000) or 6, 15
                )
                val incrementPolicy = BoxPolicies.boxMeasurePolicy(center, false)
                val incrementHash = composerImpl.compoundKeyHash.hashCode()
                val incrementLocals = composerImpl.currentCompositionLocalMap()
                val incrementMaterialized = ModifierMaterializer.materialize(incrementModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.set(incrementPolicy, setMeasurePolicy, composerImpl)
                ComposeUtils.set(incrementLocals, setLocals, composerImpl)
                HashCombiner.updateCompositeKeyHash(incrementHash, composerImpl, setKeyHash, composerImpl, nodeUpdate)
                ComposeUtils.set(incrementMaterialized, setModifier, composerImpl)
                val incrementTextModifier = TestTags.testTag(companion, "teltaza_quantity_stepper_text_2")
                var incrementLayoutCallback = composerImpl.rememberedValue()
                if (incrementLayoutCallback === empty) {
                    incrementLayoutCallback = TextLayoutCallback(0)
                    composerImpl.updateRememberedValue(incrementLayoutCallback)
                }
                TextKt.label(
                    "", null, incrementLayoutCallback as Function1<*, *>, incrementTextModifier, foreground,
                    null, 0, false, 0, 0, null, composerImpl, 3462, 0, 2018
                )
                // The first end closes the increment box and the second closes the row opened
                // earlier; this keeps node nesting balanced.
                composerImpl.end(true)
                composerImpl.end(true)
            } else {
                // Skipping leaves the previously emitted nodes untouched.
                composerImpl.skipToGroupEnd()
            }
            // endRestartGroup returns null when nothing can trigger a recomposition, so the scope
            // is only updated when one exists.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The lambda captures the original changed and defaults flags, so a restarted call
                // recomputes its flags and defaulted modifier the same way as this one.
                scope.updateScope = ActionLambda(quantity, onDecrement, onIncrement, actualModifier, changed, defaults)
            }
        }
    }
}
