/*
 * Holds unrelated top-level helpers: two Compose renderers (a markdown table header row and a
 * booking FAQ card), a tagged binary writer for named values, uniform corner-radius RoundRect
 * builders, capitalization and an index error. Both renderers drive ComposerImpl by hand. Each
 * opens a restart group, runs or skips its body based on the changed bits, and creates or reuses
 * layout nodes, setting measure policy, locals, key hash, attach hook and modifier in that fixed
 * order. It then registers a lambda that calls it again with bit 0 set. Every start call must be
 * matched by an end call on every branch. f and g pack and unpack the same Long.
 */
@file:JvmName("b_2")
@file:JvmMultifileClass

package com.bumptech.glide

import androidx.lifecycle.j1_2
import androidx.room.p0_2
import animation.AnimatedVisibilities
import animation.ComposeOutlines
import ast.AstNode
import checks.Preconditions
import colors.ColorResolver
import config.ResponsiveConfig
import app.markdown.MarkdownDimens
import app.puja.booking.FaqItem
import faqmodel.FaqPayload
import faqui.FaqAnswerContent
import faqui.FaqLambdas
import faqui.ToggleFaqItem
import foundation.Borders
import androidx.compose.ui.geometry.RoundRect
import gfm.TableElementTypes
import java.io.DataOutputStream
import java.io.IOException
import app.composition.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.ColumnPolicies
import layout.Layouts
import layout.RowPolicies
import layout.Sizes
import app.ui8.MarkdownLocals
import material.Dividers
import androidx.compose.material.icons.Icons
import modifiers.Clickables
import node.UiNodeSetters
import org.slf4j.helpers.q_2
import outlines.NodeOutlines
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerCompanion
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import runtime.RuntimeHelpers
import semantics.TestTags
import shape.RoundedShapes
import androidx.compose.ui.text.TextStyle
import text.AppText
import app.theme.AppTheme
import theme.Palette
import net.norvilor.ThemeLocals
import tokens.TokenTypes
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.ComposedModifiers
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import ui.VerticalAlignment
import app.shape.Dp
import androidx.compose.ui.graphics.vector.ImageVector
import weight.WeightModifiers

@JvmField
var c: ImageVector? = null

/**
 * Renders the header row of a table: every cell of [header] becomes an equally weighted column.
 */
fun e(
    content: String,
    header: AstNode,
    width: Float,
    style: TextStyle,
    verticalAlignment: VerticalAlignment?,
    startIndex: Int,
    endIndex: Int,
    modifier: j1_2?,
    composer: Composer?,
    changed: Int
) {
    // The cast throws if the composer is null or any other Composer implementation, so callers
    // must pass the runtime's own composer.
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-740311018)
    // When the caller has not already reported content's state (changed and 6 is zero), the
    // composer is asked, and 4 (different) or 2 (same) is recorded in those bits.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(content)) 4 else 2) or changed
    } else changed
    // Same scheme for header, two bits higher: 32 for different, 16 for same.
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composerImpl.changed(header)) 32 else 16)
    }
    // Width uses changedFloat so the primitive is compared without boxing; 256 for different, 128
    // for same.
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composerImpl.changedFloat(width)) 256 else 128)
    }
    // the alignment and both indices are always treated as static
    dirty = (if ((changed and 3072) == 0) dirty or (if (composerImpl.changed(style)) 2048 else 1024) else dirty) or 1794048
    // Modifier's state sits at bits 22 to 23: 8388608 when changed, 4194304 when the same.
    if ((changed and 12582912) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 8388608 else 4194304)
    }
    val alignment: VerticalAlignment?
    var start = startIndex
    var end = endIndex
    // The body is skipped only when no parameter reports a change and bit 0 is clear. Otherwise
    // the row is rebuilt.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 4793491) != 4793490)) {
        composerImpl.startDefaults()
        // Bit 0 is set only by the restart lambda below, so a restart keeps the alignment it was
        // given. Any other call takes the else branch and replaces the passed alignment and
        // indices with CenterVertically, 1 and 2.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            alignment = verticalAlignment
        } else {
            alignment = Alignments.CenterVertically
            end = 2
            start = 1
        }
        composerImpl.endDefaults()
        // Both locals are read here, at the row's composition level, so a change to either makes
        // this group recompose.
        val responsiveConfig = composerImpl.consume(MarkdownLocals.LocalResponsiveConfig) as ResponsiveConfig
        val markdownDimens = composerImpl.consume(MarkdownLocals.LocalMarkdownDimens) as MarkdownDimens
        val cellPadding = markdownDimens.tableCellPadding
        val companion = ModifierCompanion
        val modifiedHeaderWidth = Sizes.widthIn(companion, width, 0.0f, 2)
        // dirty shifted right by 6 is reused below to move later parameters' state bits into the
        // slots the callees expect.
        val shifted = dirty shr 6
        val bodyRow = RowPolicies.rowMeasurePolicy(
            Arrangements.Start,
            alignment,
            composerImpl,
            ((shifted and 896) shr 3) and 112
        )
        // The key hash and local map are captured before startReusableNode, because they describe
        // the position of the node about to be emitted.
        val currentCompositeKeyHash = composerImpl.compoundKeyHash.hashCode()
        val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap()
        val modifier3 = ComposedModifiers.materialize(modifiedHeaderWidth, composerImpl)
        val constructor = UiNodeSetters.Constructor
        composerImpl.startReusableNode()
        // A new node is created only while inserting; on recomposition the existing node is
        // reused, and the setters below update it.
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        RuntimeHelpers.set(bodyRow, UiNodeSetters.SetMeasurePolicy, composerImpl)
        RuntimeHelpers.set(currentCompositionLocalMap, UiNodeSetters.SetLocals, composerImpl)
        RuntimeHelpers.setCompositeKeyHash(composerImpl, currentCompositeKeyHash, UiNodeSetters.SetKeyHash)
        RuntimeHelpers.applyHook(composerImpl, UiNodeSetters.OnAttach)
        RuntimeHelpers.set(modifier3, UiNodeSetters.SetModifier, composerImpl)
        composerImpl.startReplaceGroup(-103887751)
        // Only CELL children become columns; any other child type is ignored, and a header with no
        // cells emits an empty row.
        val list = header.children().filter { it.type == TableElementTypes.CELL }
        for (nodeInfo in list) {
            val paddedCell = Layouts.padding(companion, cellPadding)
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Every cell gets weight 1 with fill true, so n cells split the row evenly: three
            // cells in a 300-wide row get 100 each.
            val weightModifier = WeightModifiers.weight(1.0f, paddedCell, true)
            // Each cell is a column laid out from the top-start corner, holding one renderer's
            // output.
            val cellColumn = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composerImpl, 0)
            val currentCompositeKeyHash2 = composerImpl.compoundKeyHash.hashCode()
            val currentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap()
            val modifier5 = ComposedModifiers.materialize(weightModifier, composerImpl)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(UiNodeSetters.Constructor)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.set(cellColumn, UiNodeSetters.SetMeasurePolicy, composerImpl)
            RuntimeHelpers.set(currentCompositionLocalMap2, UiNodeSetters.SetLocals, composerImpl)
            RuntimeHelpers.setCompositeKeyHash(composerImpl, currentCompositeKeyHash2, UiNodeSetters.SetKeyHash)
            RuntimeHelpers.applyHook(composerImpl, UiNodeSetters.OnAttach)
            RuntimeHelpers.set(modifier5, UiNodeSetters.SetModifier, composerImpl)
            // The two branches use different replace-group keys, so when a cell switches between
            // rich and plain content, the slots of the old branch are discarded rather than
            // reused.
            if (nodeInfo.children().any { it.type == TokenTypes.RICH_CONTENT }) {
                composerImpl.startReplaceGroup(976528612)
                // Content's state bits, (dirty shl 6) and 896, move from bits 1–2 to bits 7–9, the
                // third-argument slot where content is passed here. 3072 marks the constant false
                // as static.
                q_2.c(nodeInfo, responsiveConfig, content, false, composerImpl, ((dirty shl 6) and 896) or 3072, 0)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(976677877)
                // The mask realigns state bits to c's parameter order. content stays in bits 1–3.
                // style moves from bits 10–12 to 7–9. start, end and modifier move from bits 16–24
                // down to 10–18 via shifted. nodeInfo gets no bits, so c compares it itself.
                c(
                    content,
                    nodeInfo,
                    style,
                    start,
                    end,
                    modifier,
                    composerImpl,
                    (dirty and 14) or ((dirty shr 3) and 896) or (shifted and 7168) or (57344 and shifted) or (458752 and shifted)
                )
                composerImpl.end(false)
            }
            // Closes this cell's node; the false ends above close only the branch's replace group.
            composerImpl.end(true)
        }
        // Closes the replace group around the cell loop, then the row node itself.
        composerImpl.end(false)
        composerImpl.end(true)
    } else {
        composerImpl.skipToGroupEnd()
        alignment = verticalAlignment
    }
    // A scope is returned only when something inside the group can trigger a recomposition. Its
    // lambda re-enters with the resolved alignment, start and end, with bit 0 set so defaults are
    // not recomputed.
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope = { composer2, _ ->
            e(content, header, width, style, alignment, start, end, modifier, composer2, changed or 1)
        }
    }
}

/**
 * Each entry is written as a type tag byte, then the value's bytes, then the name via writeUTF. A
 * reader must consume them in that order, reading the name last.
 */
@Throws(IOException::class)
fun e0(out: DataOutputStream, name: String, value: Any?) {
    when (value) {
        // Null has tag 0 and no payload bytes, so only the name follows it.
        null -> out.writeByte(0)
        is Boolean -> {
            out.writeByte(1)
            out.writeBoolean(value)
        }
        is Byte -> {
            out.writeByte(2)
            out.writeByte(value.toInt())
        }
        is Int -> {
            out.writeByte(3)
            out.writeInt(value)
        }
        is Long -> {
            out.writeByte(4)
            out.writeLong(value)
        }
        is Float -> {
            out.writeByte(5)
            out.writeFloat(value)
        }
        is Double -> {
            out.writeByte(6)
            out.writeDouble(value)
        }
        is String -> {
            // writeUTF throws UTFDataFormatException when the modified UTF-8 encoding exceeds
            // 65535 bytes; by then the tag byte has already been written.
            out.writeByte(7)
            out.writeUTF(value)
        }
        is Array<*> -> {
            // The match is on the exact runtime class, so for example an Array<Any?> holding only
            // strings throws. Primitive arrays such as IntArray are not Array<*>, so they reach
            // the final branch and throw too. Either way the throw happens before any byte is
            // written.
            when (value::class) {
                Array<Boolean>::class -> out.writeByte(8)
                Array<Byte>::class -> out.writeByte(9)
                Array<Int>::class -> out.writeByte(10)
                Array<Long>::class -> out.writeByte(11)
                Array<Float>::class -> out.writeByte(12)
                Array<Double>::class -> out.writeByte(13)
                Array<String>::class -> out.writeByte(14)
                else -> throw IllegalArgumentException("Unsupported value type ${value::class.qualifiedName}")
            }
            // The element count goes before the elements, so a reader knows how many to read.
            out.writeInt(value.size)
            when (value::class) {
                // Null elements are written as defaults (false, 0, 0L, 0f, 0.0 or ""), so a round
                // trip does not preserve nulls.
                Array<Boolean>::class -> for (element in value) out.writeBoolean(element as? Boolean ?: false)
                Array<Byte>::class -> for (element in value) out.writeByte((element as? Byte)?.toInt() ?: 0)
                Array<Int>::class -> for (element in value) out.writeInt((element as? Int) ?: 0)
                Array<Long>::class -> for (element in value) out.writeLong((element as? Long) ?: 0L)
                Array<Float>::class -> for (element in value) out.writeFloat((element as? Float) ?: 0f)
                Array<Double>::class -> for (element in value) out.writeDouble((element as? Double) ?: 0.0)
                Array<String>::class -> for (element in value) out.writeUTF((element as? String) ?: "")
            }
        }
        else -> throw IllegalArgumentException("Unsupported value type ${value::class.simpleName}")
    }
    // Written for every tag, including null, after the value bytes.
    out.writeUTF(name)
}

/**
 * Creates a RoundRect with the same corner radius for all corners
 */
fun f(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    radiusX: Float,
    radiusY: Float
): RoundRect {
    // radiusX's raw bits fill the upper 32 bits and radiusY's the lower 32. The mask is needed
    // because toLong sign-extends. For -1f, the raw bits 0xBF800000 would become
    // 0xFFFFFFFFBF800000 and overwrite radiusX's half; masking keeps only 0xBF800000.
    val cornerRadius = (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xffffffffL)
    // The same packed radius is passed for all four corners, so only elliptical radii that are
    // identical on every corner can be expressed.
    return RoundRect(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
}

/**
 * Extension function to capitalize the first character of a string
 */
fun String.f0(): String {
    // An empty string is returned as is, which also avoids indexing position 0. For example, "abc"
    // becomes "Abc".
    return if (this.isNotEmpty()) {
        // uppercaseChar maps a single char, so a character whose uppercase form is several chars
        // is left unchanged.
        this[0].uppercaseChar() + this.substring(1)
    } else this
}

/**
 * Creates a RoundRect with the same corner radius, given as packed x and y, for all corners
 */
fun g(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    packedCorners: Long
): RoundRect {
    // Reverses f's packing: the upper 32 bits give radiusX and the lower 32 give radiusY. toInt
    // drops the upper half, so g(l, t, r, b, packed) rebuilds the same corners f produced.
    return f(
        left,
        top,
        right,
        bottom,
        Float.fromBits((packedCorners shr 32).toInt()),
        Float.fromBits((packedCorners and 0xffffffffL).toInt())
    )
}

/**
 * Always throws. index must lie within inputString; otherwise reading the character throws
 * StringIndexOutOfBoundsException instead of this message.
 */
fun g0(index: Int, inputString: String, errorDescription: String) {
    // For example, index 2, "ab:c" and "digit" give "Expected digit at index 2, but was ':'".
    throw IllegalArgumentException("Expected $errorDescription at index $index, but was '${inputString[index]}'")
}

/**
 * Renders the FAQ card of a booking page: an optional header followed by expandable question and answer items.
 */
fun h(payload: FaqPayload, modifier: Modifier?, composer: Composer?, changed: Int) {
    val startAlignment = Alignments.Start
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1450101662)
    // Payload's state is always queried, even when the caller already reported it. 48 marks
    // modifier as static, so only payload and bit 0 decide whether to skip.
    val dirty = changed or (if (composerImpl.changed(payload)) 4 else 2) or 48
    val resultModifier: Modifier?
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 19) != 18)) {
        val padding = payload.padding
        val items = payload.items
        // Missing padding or border fall back to 16 horizontal, 20 vertical, corner radius 12 and
        // width 1. A missing color resolves to Palette.Border.
        val horizontalPadding = if (padding != null) padding.horizontal else 16f
        val verticalPadding = if (padding != null) padding.vertical else 20f
        val border = payload.border
        val cornerRadius = if (border != null) border.cornerRadius else 12f
        val borderWidth = if (border != null) border.width else 1f
        val borderColor = ColorResolver.resolve(border?.color, Palette.Border)
        // index of the expanded item, or null while all items are collapsed
        var stored = composerImpl.rememberedValue()
        val empty = ComposerCompanion.Empty
        // Empty marks the first composition at this slot. The state is created once and survives
        // later recompositions, so the expanded item persists until toggled.
        if (stored === empty) {
            stored = RuntimeHelpers.mutableStateOf(null)
            composerImpl.updateRememberedValue(stored)
        }
        var expandedState = stored as MutableState<Int?>
        val companion = ModifierCompanion
        // The test tag is applied first, then full width, then the padding, so the padding lies
        // inside the tagged full-width area.
        val cardModifier = Layouts.paddingHorizontalVertical(
            Sizes.fillMaxWidth(TestTags.testTag(companion, "puja_booking_faq_card"), 1.0f),
            horizontalPadding,
            verticalPadding
        )
        val top = Arrangements.Top
        val cardColumn = ColumnPolicies.columnMeasurePolicy(top, startAlignment, composerImpl, 0)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(cardModifier, composerImpl)
        val constructor = UiNodeSetters.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = UiNodeSetters.SetMeasurePolicy
        RuntimeHelpers.set(cardColumn, setMeasurePolicy, composerImpl)
        val setLocals = UiNodeSetters.SetLocals
        RuntimeHelpers.set(localMap, setLocals, composerImpl)
        val setKeyHash = UiNodeSetters.SetKeyHash
        RuntimeHelpers.setCompositeKeyHash(composerImpl, keyHash, setKeyHash)
        val onAttach = UiNodeSetters.OnAttach
        RuntimeHelpers.applyHook(composerImpl, onAttach)
        val setModifier = UiNodeSetters.SetModifier
        RuntimeHelpers.set(materialized, setModifier, composerImpl)
        val faqHeader = payload.header
        // Separate group keys for the absent and present header keep the header's slots apart from
        // the rest when it appears or disappears.
        if (faqHeader == null) {
            composerImpl.startReplaceGroup(2125394321)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(2125394322)
            p0_2.k(faqHeader, null, composerImpl, 0, 2)
            // A 16-high gap separates the header from the item list.
            Layouts.spacer(Sizes.height(companion, 16f), composerImpl)
            composerImpl.end(false)
        }
        // With no items, only the header and an empty replace group are emitted, with no bordered
        // surface.
        if (!items.isEmpty()) {
            composerImpl.startReplaceGroup(2125750047)
            // 16L is the unspecified color
            val borderedModifier = Sizes.fillMaxWidth(companion, 1.0f).then(
                if (borderColor != 16L && Dp.compare(borderWidth, 0f) > 0) {
                    Borders.border(companion, borderWidth, borderColor, RoundedShapes.rounded(cornerRadius))
                } else companion
            )
            composerImpl.consume(ThemeLocals.LocalTheme)
            val listModifier = Layouts.paddingHorizontalVertical(
                Borders.background(borderedModifier, AppTheme.colors.surface, RoundedShapes.rounded(cornerRadius)),
                12f,
                16f
            )
            val listColumn = ColumnPolicies.columnMeasurePolicy(top, startAlignment, composerImpl, 0)
            val listKeyHash = composerImpl.compoundKeyHash.hashCode()
            val listLocalMap = composerImpl.currentCompositionLocalMap()
            val listMaterialized = ComposedModifiers.materialize(listModifier, composerImpl)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.set(listColumn, setMeasurePolicy, composerImpl)
            RuntimeHelpers.set(listLocalMap, setLocals, composerImpl)
            ComposeOutlines.setKeyHashAndHook(listKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
            val iterator = NodeOutlines.setModifierAndIterate(composerImpl, listMaterialized, setModifier, 17946387, items)
            // index counts positions from 0 and is compared with the remembered expanded index.
            var index = 0
            while (iterator.hasNext()) {
                val item = iterator.next() as FaqItem
                val nextIndex = index + 1
                // A divider goes before every item except the first, so three items get two
                // dividers. The empty else group keeps the group structure the same on both paths.
                if (index > 0) {
                    composerImpl.startReplaceGroup(1001218958)
                    Dividers.divider(0.0f, 6, 2, Palette.Divider, Layouts.paddingWithDefaults(companion, 0.0f, 8f, 1), composerImpl)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1001399347)
                    composerImpl.end(false)
                }
                val question = item.question
                val answer = item.answer
                // A missing question or answer becomes an empty string rather than failing.
                val questionText = question?.text ?: ""
                val answerText = answer?.text ?: ""
                val expandedIndex = expandedState.value
                // The state holds a single index, so at most one item is expanded at a time. When
                // the state is null, every item is collapsed.
                val expanded = expandedIndex != null && expandedIndex == index
                val questionColorSpec = item.question?.color
                val theme = ThemeLocals.LocalTheme
                composerImpl.consume(theme)
                val colors = AppTheme.colors
                // An unspecified question color falls back to the theme's primary text color, and
                // an unspecified answer color to its secondary text color.
                val questionColor = ColorResolver.resolve(questionColorSpec, colors.primaryText)
                val answerColorSpec = answer?.color
                composerImpl.consume(theme)
                val answerColor = ColorResolver.resolve(answerColorSpec, colors.secondaryText)
                val itemModifier = Sizes.fillMaxWidth(companion, 1.0f)
                val itemColumn = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, startAlignment, composerImpl, 0)
                val itemKeyHash = composerImpl.compoundKeyHash.hashCode()
                val itemLocalMap = composerImpl.currentCompositionLocalMap()
                val itemMaterialized = ComposedModifiers.materialize(itemModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                RuntimeHelpers.set(itemColumn, setMeasurePolicy, composerImpl)
                RuntimeHelpers.set(itemLocalMap, setLocals, composerImpl)
                RuntimeHelpers.setCompositeKeyHash(composerImpl, itemKeyHash, setKeyHash)
                RuntimeHelpers.applyHook(composerImpl, onAttach)
                RuntimeHelpers.set(itemMaterialized, setModifier, composerImpl)
                val questionRowModifier = Sizes.fillMaxWidth(TestTags.testTag(companion, "puja_booking_faq_item"), 1.0f)
                // The non-short-circuit or makes both changed calls run every time. Each one reads
                // its own slot, and skipping one would misalign the slots read after it.
                val invalid = composerImpl.changedBoolean(expanded) or composerImpl.changedInt(index)
                var toggle = composerImpl.rememberedValue()
                // The click handler is rebuilt only when this item's expanded flag or index
                // changed, so otherwise the clickable modifier receives the same instance.
                if (invalid || toggle === empty) {
                    toggle = ToggleFaqItem(expanded, index, expandedState)
                    composerImpl.updateRememberedValue(toggle)
                }
                val clickableModifier = Clickables.clickable(questionRowModifier, null, false, toggle as Function0<Unit>, composerImpl, 6, 15)
                // The question text and chevron sit 8 apart, centered vertically.
                val questionRow = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(8f), Alignments.CenterVertically, composerImpl, 54)
                val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
                val rowLocalMap = composerImpl.currentCompositionLocalMap()
                val rowMaterialized = ComposedModifiers.materialize(clickableModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                RuntimeHelpers.set(questionRow, setMeasurePolicy, composerImpl)
                RuntimeHelpers.set(rowLocalMap, setLocals, composerImpl)
                ComposeOutlines.setKeyHashAndHook(rowKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
                RuntimeHelpers.set(rowMaterialized, setModifier, composerImpl)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // With weight 1 the question takes all width left beside the 24-sized chevron.
                val questionModifier = WeightModifiers.weightTagged(1.0f, true, "puja_sdui_bhl2_faq_card_question")
                var layoutCallback = composerImpl.rememberedValue()
                // The layout callback is created on first composition only and then reused.
                if (layoutCallback === empty) {
                    layoutCallback = FaqLambdas(6)
                    composerImpl.updateRememberedValue(layoutCallback)
                }
                AppText.text(
                    questionText, null, layoutCallback as Function1<Any?, Unit>, questionModifier, questionColor,
                    null, 0, false, 0, 0, null, composerImpl, 384, 0, 2018
                )
                val chevron = if (expanded) c_2.z() else p0_2.z()
                // The icon's description follows the action a tap will perform.
                val chevronDescription = if (expanded) "Collapse" else "Expand"
                composerImpl.consume(theme)
                val chevronTint = colors.primaryText
                Icons.icon(
                    chevron,
                    chevronDescription,
                    TestTags.testTag(Sizes.size(companion, 24f), "puja_sdui_bhl2_faq_card_ic_chevron_down"),
                    chevronTint,
                    composerImpl,
                    384,
                    0
                )
                // Closes the question row; the answer area below belongs to the item column.
                composerImpl.end(true)
                // The answer is shown only for the expanded item and only when its text is not
                // blank. An item with a blank answer still toggles, but reveals nothing.
                AnimatedVisibilities.animatedVisibility(
                    expanded && !answerText.isBlank(), null, null, null, null,
                    ComposableLambdas.rememberLambda(-214904735, FaqAnswerContent(answerText, answerColor, 0), composerImpl),
                    composerImpl, 1572870, 30
                )
                // Closes this item's column before moving to the next index.
                composerImpl.end(true)
                index = nextIndex
            }
            // After the body runs, the restart lambda receives Modifier.Companion instead of the
            // passed modifier.
            resultModifier = companion
            ComposeOutlines.endGroups(composerImpl, false, true, false)
        } else {
            resultModifier = companion
            composerImpl.startReplaceGroup(2129300942)
            composerImpl.end(false)
        }
        // Closes the outer card column opened before the header.
        composerImpl.end(true)
    } else {
        composerImpl.skipToGroupEnd()
        resultModifier = modifier
    }
    // When a scope is returned, its lambda recomposes h with bit 0 set, forcing the body to run
    // again.
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope = { composer2, _ ->
            h(payload, resultModifier, composer2, changed or 1)
        }
    }
}
