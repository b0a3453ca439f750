/*
 * Draws a four-cell code entry as the decoration around a supplied inner text field. The outer
 * part is a full-width clickable box whose click action is built from focusRequester and keyboard.
 * Inside it sit a row of four equal-width cells and a transparent 1 by 1 box that hosts the inner
 * text field. Each cell shows the typed character, a cursor bar or a faded placeholder, with theme
 * colors chosen by the error flag and the cursor position. Every node follows the same order:
 * measure policy, key hash, locals and materialized modifier, then start a reusable node, create
 * or reuse it, and apply the setters.
 */
package app.auth.otp

import androidx.compose.runtime.State as AnimatedValue
import app.checks.Checks
import app.clicks.FocusKeyboardLambda
import app.coroutine.state.ComposerApi
import app.coroutine.state.ComposerSentinels
import app.coroutine.state.MutableBoolState
import app.coroutine.state.ReadableState
import app.coroutine.state.SlotComposer
import app.coroutine.state.Updaters
import app.corners.CornerShapes
import app.focus.DialogState
import app.foundation.ClickModifiers
import app.foundation.DecorationModifiers
import app.graphics.GraphicsModifiers
import app.helpers.HashCombiner
import app.interaction.SplashAction
import app.lambdas.IndexedLambda
import androidx.compose.foundation.layout.Arrangement as Arrangements
import app.layout.Boxes
import app.layout.Rows
import app.layout.Sizing
import app.layout.WeightElement
import app.node.NodeOps
import functions.ActionCallback
import app.paint.ColorMath
import androidx.compose.material3.ShapeDefaults
import app.shapes.RoundedShape
import app.text.TextViews
import app.theme.AppTheme
import app.theme.ThemeMarker as ThemeContract
import net.norvilor.ThemeLocals
import app.ui5.NoFileResult
import app.ui5.TagModifiers
import app.uicore.Alignments
import app.uicore.EmptyModifier
import app.uicore.ModifierMaterializer
import app.units.DpValue

/**
 * The code and error flag arrive as plain values, while focusedState and cursorAlpha are read
 * inside invoke, so their current values are picked up on each run.
 */
class OtpInputField(
    val interactionSource: SplashAction,
    val focusRequester: DialogState,
    val keyboard: NoFileResult,
    val code: String,
    val isError: Boolean,
    val focusedState: MutableBoolState,
    cursorAlpha: AnimatedValue,
) : ActionCallback {

    /**
     * This is read only when drawing the cursor cell, and only its value as a number is used.
     */
    val cursorAlpha: ReadableState = cursorAlpha

    /**
     * innerTextField must be a two-argument function, composerArg a ComposerApi that is also a
     * SlotComposer, and changedArg an Int; any other type makes the casts throw.
     */
    override fun invoke(innerTextField: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val function = innerTextField as Function2<*, *, *>
        val composer = composerArg as ComposerApi
        var changed = changedArg as Int
        val topStart = Alignments.topStart
        // When the caller left these low bits of changed empty, they are filled from whether the
        // function instance changed: 4 if it did, 2 if not.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as SlotComposer).changedInstance(function)) 4 else 2)
        }
        // Worked case: changed 0 with an unchanged function becomes 2, and 2 and 0x13 is 2, not
        // 18, so shouldRun is true. Only masked bits equal to exactly 18 make shouldRun false,
        // which leaves the decision to shouldExecute with forceBit.
        val shouldRun = (changed and 0x13) != 18
        val forceBit = changed and 1
        val slots = composer as SlotComposer
        if (slots.shouldExecute(forceBit, shouldRun)) {
            val empty = EmptyModifier.instance
            val fullWidth = Sizing.fillWidth(empty, 1.0f)
            val focus = focusRequester
            val focusChanged = slots.changed(focus)
            val keyboard = this.keyboard
            val inputsChanged = focusChanged or slots.changed(keyboard)
            // The click lambda is remembered and rebuilt only when focusRequester or keyboard
            // changed or nothing was stored yet, so clickable keeps receiving the same instance
            // otherwise.
            var onClick = slots.rememberedValue()
            val emptyMarker = ComposerSentinels.empty
            if (inputsChanged || onClick === emptyMarker) {
                onClick = FocusKeyboardLambda(focus, keyboard, 1)
                slots.updateRememberedValue(onClick)
            }
            val onClickAction = onClick as Function0<*>
            val clickable = ClickModifiers.clickable(fullWidth, interactionSource, null, false, null, onClickAction, 28)
            val outerPolicy = Boxes.measurePolicy(topStart, false)
            val outerKeyHash = slots.compoundKeyHash.hashCode()
            val outerLocals = slots.currentLocalMap()
            val outerModifier = ModifierMaterializer.materialize(clickable, slots)
            val nodeFactory = NodeOps.nodeFactory
            // The node is created on an inserting pass and reused otherwise; the setters below
            // then update policy, locals, key hash and modifier in that order.
            slots.startReusableNode()
            if (slots.inserting) {
                slots.createNode(nodeFactory)
            } else {
                slots.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            Updaters.set(outerPolicy, setMeasurePolicy, slots)
            val setLocalMap = NodeOps.setLocalMap
            Updaters.set(outerLocals, setLocalMap, slots)
            val setKeyHash = NodeOps.setKeyHash
            Updaters.setKeyHash(slots, outerKeyHash, setKeyHash)
            val finishUpdate = NodeOps.finishUpdate
            Updaters.apply(slots, finishUpdate)
            val setModifier = NodeOps.setModifier
            Updaters.set(outerModifier, setModifier, slots)

            val rowModifier = Sizing.fillWidth(empty, 1.0f)
            // Cells sit 10 apart and are centered vertically, and each cell's weight of 1 splits
            // the row width into four equal parts.
            val rowPolicy = Rows.measurePolicy(Arrangements.spacedBy(10f), Alignments.centerVertically, slots, 6)
            val rowKeyHash = slots.compoundKeyHash.hashCode()
            val rowLocals = slots.currentLocalMap()
            val rowMaterialized = ModifierMaterializer.materialize(rowModifier, slots)
            slots.startReusableNode()
            if (slots.inserting) {
                slots.createNode(nodeFactory)
            } else {
                slots.useNode()
            }
            Updaters.set(rowPolicy, setMeasurePolicy, slots)
            Updaters.set(rowLocals, setLocalMap, slots)
            HashCombiner.setKeyHashAndApply(rowKeyHash, slots, setKeyHash, slots, finishUpdate)
            Updaters.set(rowMaterialized, setModifier, slots)
            // This group wraps the whole loop and is ended right after it, before the row node is
            // closed.
            slots.startReplaceGroup(1954818934)
            // One cell per OTP digit, drawn over the hidden inner text field.
            for (index in 0 until 4) {
                val code = this.code
                val digit = code.getOrNull(index)?.toString() ?: ""
                // The cursor sits on the next empty cell and stays on the last cell once four or
                // more characters are entered: length 2 puts it on index 2, and length 4 or 5 puts
                // it on index 3.
                val cursorIndex = if (code.length >= 4) 3 else code.length
                // No cell shows the cursor while the field is unfocused.
                val isCursor = (focusedState.value as Boolean) && index == cursorIndex
                val isBlank = digit.length == 0 && !isCursor
                val error = this.isError
                // Border color precedence is error, then cursor, then default; each branch opens
                // its own replace group with a distinct key and closes it before moving on.
                val borderColor: Long
                // Each theme lookup also validates the active theme instance.
                if (error) {
                    slots.startReplaceGroup(-382179335)
                    slots.consume(ThemeLocals.theme) as ThemeContract as AppTheme
                    borderColor = AppTheme.inputColors.errorBorder
                    slots.endGroup(false)
                } else if (isCursor) {
                    slots.startReplaceGroup(-382176454)
                    slots.consume(ThemeLocals.theme) as ThemeContract as AppTheme
                    borderColor = AppTheme.inputColors.focusedBorder
                    slots.endGroup(false)
                } else {
                    slots.startReplaceGroup(-382173799)
                    slots.consume(ThemeLocals.theme) as ThemeContract as AppTheme
                    borderColor = AppTheme.inputColors.defaultBorder
                    slots.endGroup(false)
                }
                // Error and cursor cells get the 1.5 border, and all others get 1.
                val borderWidth = if (error || isCursor) 1.5f else 1f
                val backgroundColor: Long
                // Background uses the reverse precedence: the cursor cell is highlighted even in
                // the error state, and an error cell keeps the default background.
                if (isCursor) {
                    slots.startReplaceGroup(-382161768)
                    slots.consume(ThemeLocals.theme) as ThemeContract as AppTheme
                    backgroundColor = AppTheme.inputColors.focusedBackground
                    slots.endGroup(false)
                } else if (error) {
                    slots.startReplaceGroup(-382159081)
                    slots.consume(ThemeLocals.theme) as ThemeContract as AppTheme
                    backgroundColor = AppTheme.inputColors.defaultBackground
                    slots.endGroup(false)
                } else {
                    slots.startReplaceGroup(-382156521)
                    slots.consume(ThemeLocals.theme) as ThemeContract as AppTheme
                    backgroundColor = AppTheme.inputColors.defaultBackground
                    slots.endGroup(false)
                }
                if (!(1.0f > 0.0)) {
                    Checks.fail("invalid weight; must be greater than zero")
                }
                val cornerRadius = 12f
                // Weight and the 56 height come first, then clipping, then a background and border
                // that share the 12 corner radius, so the fill and the outline match.
                val cellShape = GraphicsModifiers.clip(
                    Sizing.height(WeightElement(1.0f, true), 56f),
                    RoundedShape(DpValue(cornerRadius), 2),
                )
                val rectangle = ShapeDefaults.rectangle
                val cellModifier = DecorationModifiers.border(
                    DecorationModifiers.background(cellShape, backgroundColor, rectangle),
                    borderWidth,
                    borderColor,
                    RoundedShape(DpValue(cornerRadius), 2),
                )
                val cellPolicy = Boxes.measurePolicy(Alignments.center, false)
                val cellKeyHash = slots.compoundKeyHash.hashCode()
                val cellLocals = slots.currentLocalMap()
                val cellMaterialized = ModifierMaterializer.materialize(cellModifier, slots)
                val cellFactory = NodeOps.nodeFactory
                slots.startReusableNode()
                if (slots.inserting) {
                    slots.createNode(cellFactory)
                } else {
                    slots.useNode()
                }
                Updaters.set(cellPolicy, NodeOps.setMeasurePolicy, slots)
                Updaters.set(cellLocals, NodeOps.setLocalMap, slots)
                Updaters.setKeyHash(slots, cellKeyHash, NodeOps.setKeyHash)
                Updaters.apply(slots, NodeOps.finishUpdate)
                Updaters.set(cellMaterialized, NodeOps.setModifier, slots)
                // Only one branch draws per cell: a typed character, the cursor bar, or the
                // placeholder text. Each branch opens its own group key.
                if (digit.length > 0) {
                    slots.startReplaceGroup(989229947)
                    slots.consume(ThemeLocals.theme) as ThemeContract as AppTheme
                    val textColor = AppTheme.textColors.primaryText
                    val tagged = TagModifiers.withTag(empty, "auth_otp_field_digit")
                    // The layout callback is stored only when the slot is empty, so later runs
                    // reuse the same instance.
                    var onLayout = slots.rememberedValue()
                    if (onLayout === emptyMarker) {
                        onLayout = IndexedLambda(2)
                        slots.updateRememberedValue(onLayout)
                    }
                    TextViews.text(digit, null, onLayout as Function1<*, *>, tagged, textColor, null, 0, false, 0, 0, null, slots, 3456, 0, 2018)
                    slots.endGroup(false)
                } else if (isCursor) {
                    slots.startReplaceGroup(989689057)
                    // The bar is 2 by 24, clipped by CornerShapes.percent(1), with its alpha read
                    // from cursorAlpha on every run and its fill set to the focused border color.
                    val cursor = GraphicsModifiers.clip(
                        GraphicsModifiers.alpha(Sizing.size(empty, 2f, 24f), (cursorAlpha.value as Number).toFloat()),
                        CornerShapes.percent(1),
                    )
                    slots.consume(ThemeLocals.theme) as ThemeContract as AppTheme
                    Boxes.emptyBox(DecorationModifiers.background(cursor, AppTheme.inputColors.focusedBorder, rectangle), slots, 0)
                    slots.endGroup(false)
                } else if (isBlank) {
                    slots.startReplaceGroup(990266804)
                    slots.consume(ThemeLocals.theme) as ThemeContract as AppTheme
                    // The placeholder uses the muted text color at 35 percent alpha.
                    val hintColor = ColorMath.withAlpha(AppTheme.textColors.mutedText, 0.35f)
                    val tagged = TagModifiers.withTag(empty, "auth_otp_field_x")
                    var onLayout = slots.rememberedValue()
                    if (onLayout === emptyMarker) {
                        onLayout = IndexedLambda(3)
                        slots.updateRememberedValue(onLayout)
                    }
                    TextViews.text("", null, onLayout as Function1<*, *>, tagged, hintColor, null, 0, false, 0, 0, null, slots, 3462, 0, 2018)
                    slots.endGroup(false)
                } else {
                    slots.startReplaceGroup(990698355)
                    slots.endGroup(false)
                }
                // Closes the cell node opened above, once per iteration.
                slots.endGroup(true)
            }
            // Closes the loop group first, then the row node.
            slots.endGroup(false)
            slots.endGroup(true)

            // A 1 by 1, fully transparent box holds the real text field, so it receives input and
            // focus while only the cells are seen.
            val hiddenModifier = GraphicsModifiers.alpha(Sizing.squareSize(empty, 1f), 0.0f)
            val hiddenPolicy = Boxes.measurePolicy(topStart, false)
            val hiddenKeyHash = slots.compoundKeyHash.hashCode()
            val hiddenLocals = slots.currentLocalMap()
            val hiddenMaterialized = ModifierMaterializer.materialize(hiddenModifier, slots)
            val hiddenFactory = NodeOps.nodeFactory
            slots.startReusableNode()
            if (slots.inserting) {
                slots.createNode(hiddenFactory)
            } else {
                slots.useNode()
            }
            Updaters.set(hiddenPolicy, NodeOps.setMeasurePolicy, slots)
            Updaters.set(hiddenLocals, NodeOps.setLocalMap, slots)
            Updaters.setKeyHash(slots, hiddenKeyHash, NodeOps.setKeyHash)
            Updaters.apply(slots, NodeOps.finishUpdate)
            Updaters.set(hiddenMaterialized, NodeOps.setModifier, slots)
            // Passes changed and 0xe, the inner text field and slots to invokeAndClose as the last
            // step inside the hidden box.
            HashCombiner.invokeAndClose(changed and 0xe, function, slots, true, true)
        } else {
            // When nothing needs re-running, the whole group is skipped and none of the state is
            // read.
            slots.skipToGroupEnd()
        }
        return Unit
    }
}
