/*
 * Runs a composable body picked by caseIndex. Indices 0 to 6 each emit one layout node with a
 * top-start box measure policy and a per-case modifier, then run content inside that node. Any
 * other index emits no node and runs content with a text style resolved from typography tokens.
 * Every branch first asks the composer whether it must execute, and if not it skips to the end of
 * the group. Each node branch keeps one fixed order: read the key hash and locals, materialize the
 * modifier, start the node, create or reuse it, apply the setters, run content, then end the node.
 */
package app.compose3

import checks.PreconditionsKt
import layout.BoxKt
import layout.PaddingKt
import layout.SizeKt
import layout.VerticalAlignModifier
import layout.WeightModifier
import node.ComposeFactory
import node.ComposeLayoutFunc
import node.ComposeUiNode
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import support.HashCombiner
import text.TextStyleSpec
import tokens.TypographyTokens
import tokens.functions
import ui.AlignmentCompanion
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import ui.ModifierKt

/**
 * Composable content lambdas merged into one class; [caseIndex] selects the layout that wraps [content].
 */
public class ContentLambda(@JvmField val caseIndex: Int, @JvmField val content: (Composer, Int) -> Unit) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Kotlin infix "and" binds tighter than "!=", so this reads as (changed and 3) != 2. For
        // example, changed = 2 gives false and changed = 3 gives true; i2 keeps only the lowest
        // bit, and both are passed to shouldExecute in every branch.
        val z = changed and 3 != 2
        val i2 = changed and 1
        // The "as" cast throws ClassCastException if the composer is not a ComposerImpl, so
        // callers must pass that implementation.
        val s = composer as ComposerImpl
        when (caseIndex) {
            0 -> {
                if (s.shouldExecute(i2, z)) {
                    // Padding comes before the vertical-centering element in the chain, so both
                    // are applied in that order when the modifier is materialized.
                    val element = PaddingKt.padding(ModifierCompanion, ContentPaddings.contentPadding)
                        .then(VerticalAlignModifier(AlignmentCompanion.centerVertically))
                    val measurePolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.topStart, false)

                    // Long.hashCode folds the 64-bit key into an Int by xoring its two halves,
                    // e.g. 0x1_00000002 becomes 1 xor 2 = 3; this Int is what gets compared with
                    // the remembered value further down.
                    val hashCode = java.lang.Long.hashCode(s.compoundKeyHash)
                    val compositionLocalMap = s.currentCompositionLocalMap()
                    val modifier = ModifierKt.materializeModifier(element, s)
                    val constructor: ComposeFactory = ComposeUiNode.factory
                    // startNode must run before createNode or useNode. While inserting, a new node
                    // is built from the factory; otherwise the node already in the slot table is
                    // reused.
                    s.startNode()
                    if (s.inserting) {
                        s.createNode(constructor)
                    } else {
                        s.useNode()
                    }

                    // The setters run after the node is created or reused, so they apply to the
                    // current node: measure policy first, then composition locals, key hash and
                    // modifier.
                    ComposeUtils.set(measurePolicy, ComposeUiNode.setMeasurePolicy, s)
                    ComposeUtils.set(compositionLocalMap, ComposeUiNode.setCompositionLocalMap, s)
                    val setCompositeKeyHash: ComposeLayoutFunc = ComposeUiNode.setCompositeKeyHash
                    // The key-hash setter runs only on insertion or when the remembered value
                    // differs from the current hash, so an unchanged hash causes no update.
                    if (s.inserting || s.rememberedValue() != hashCode) {
                        HashCombiner.updateKeyHash(hashCode, s, hashCode, setCompositeKeyHash)
                    }
                    ComposeUtils.set(modifier, ComposeUiNode.setModifier, s)
                    // Content is called with changed = 0 while the node is open. Its children
                    // attach to this node until endNode closes it.
                    content.invoke(s, 0)
                    s.endNode(true)
                } else {
                    s.skipToGroupEnd()
                }
            }

            1 -> {
                if (s.shouldExecute(i2, z)) {
                    if (!(1F > 0.0)) {
                        PreconditionsKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Same shape as case 0, except the chain starts from a weight of 1F with fill
                    // false and uses the weighted padding, so the parent row or column sizes this
                    // box by weight.
                    val element = PaddingKt.padding(WeightModifier(1F, false), ContentPaddings.weightedContentPadding)
                        .then(VerticalAlignModifier(AlignmentCompanion.centerVertically))
                    val measurePolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.topStart, false)
                    val hashCode = java.lang.Long.hashCode(s.compoundKeyHash)
                    val compositionLocalMap = s.currentCompositionLocalMap()
                    val modifier = ModifierKt.materializeModifier(element, s)
                    val constructor: ComposeFactory = ComposeUiNode.factory
                    s.startNode()
                    if (s.inserting) {
                        s.createNode(constructor)
                    } else {
                        s.useNode()
                    }

                    ComposeUtils.set(measurePolicy, ComposeUiNode.setMeasurePolicy, s)
                    ComposeUtils.set(compositionLocalMap, ComposeUiNode.setCompositionLocalMap, s)
                    val setCompositeKeyHash: ComposeLayoutFunc = ComposeUiNode.setCompositeKeyHash
                    if (s.inserting || s.rememberedValue() != hashCode) {
                        HashCombiner.updateKeyHash(hashCode, s, hashCode, setCompositeKeyHash)
                    }
                    ComposeUtils.set(modifier, ComposeUiNode.setModifier, s)
                    content.invoke(s, 0)
                    s.endNode(true)
                } else {
                    s.skipToGroupEnd()
                }
            }

            2 -> {
                if (s.shouldExecute(i2, z)) {
                    val h = functions.height
                    // The height comes from functions.height, with no padding or alignment
                    // elements; the rest of the node sequence matches case 0.
                    val element = SizeKt.height(ModifierCompanion, h, 0.0F, 2)
                    val measurePolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.topStart, false)
                    val hashCode = java.lang.Long.hashCode(s.compoundKeyHash)
                    val compositionLocalMap = s.currentCompositionLocalMap()
                    val modifier = ModifierKt.materializeModifier(element, s)
                    val constructor: ComposeFactory = ComposeUiNode.factory
                    s.startNode()
                    if (s.inserting) {
                        s.createNode(constructor)
                    } else {
                        s.useNode()
                    }

                    ComposeUtils.set(measurePolicy, ComposeUiNode.setMeasurePolicy, s)
                    ComposeUtils.set(compositionLocalMap, ComposeUiNode.setCompositionLocalMap, s)
                    val setCompositeKeyHash: ComposeLayoutFunc = ComposeUiNode.setCompositeKeyHash
                    if (s.inserting || s.rememberedValue() != hashCode) {
                        HashCombiner.updateKeyHash(hashCode, s, hashCode, setCompositeKeyHash)
                    }
                    ComposeUtils.set(modifier, ComposeUiNode.setModifier, s)
                    content.invoke(s, 0)
                    s.endNode(true)
                } else {
                    s.skipToGroupEnd()
                }
            }

            3,
            4,
            5,
            6,
            -> {
                if (s.shouldExecute(i2, z)) {
                    // Indices 3 through 6 share one branch that uses the bare Modifier companion,
                    // so these boxes add no padding, size or alignment of their own.
                    val measurePolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.topStart, false)
                    val hashCode = java.lang.Long.hashCode(s.compoundKeyHash)
                    val compositionLocalMap = s.currentCompositionLocalMap()
                    val modifier = ModifierKt.materializeModifier(ModifierCompanion, s)
                    val constructor: ComposeFactory = ComposeUiNode.factory
                    s.startNode()
                    if (s.inserting) {
                        s.createNode(constructor)
                    } else {
                        s.useNode()
                    }

                    ComposeUtils.set(measurePolicy, ComposeUiNode.setMeasurePolicy, s)
                    ComposeUtils.set(compositionLocalMap, ComposeUiNode.setCompositionLocalMap, s)
                    val setCompositeKeyHash: ComposeLayoutFunc = ComposeUiNode.setCompositeKeyHash
                    if (s.inserting || s.rememberedValue() != hashCode) {
                        HashCombiner.updateKeyHash(hashCode, s, hashCode, setCompositeKeyHash)
                    }
                    ComposeUtils.set(modifier, ComposeUiNode.setModifier, s)
                    content.invoke(s, 0)
                    s.endNode(true)
                } else {
                    s.skipToGroupEnd()
                }
            }

            else -> if (s.shouldExecute(i2, z)) {
                // Any index outside 0 to 6, negative ones included, reaches this branch: the
                // typography token style is resolved against the composer, copied through
                // copyDefault with zero, null and mask arguments, and provided around content
                // without creating a node.
                TextStyleProvider.provide(
                    TextStyleSpec.copyDefault(
                        TypographyResolver.resolve(TypographyTokens.textStyle, s),
                        0L, 0L, null, null, 0L, 0L, 0L, null, null, 16744447
                    ),
                    content, s, 0
                )
            } else {
                // Skipping here also skips the style lookup, so TypographyResolver is not
                // consulted on a skipped recomposition.
                s.skipToGroupEnd()
            }
        }
    }
}
