/*
 * Runs one of ten numbered composable bodies, or a fallback for any other value, chosen by kind,
 * behind one function that takes a composer and an integer of Compose changed bits. The values
 * each body captures sit in first and second and are cast to the type that body expects, so a kind
 * paired with the wrong values throws ClassCastException when invoked. Kinds 0 to 2 hand off to
 * navigation destination content or to e_2.j. Kinds 3, 5, 8 and 9 emit a layout node inline with a
 * row or box measure policy before running their content, and the others forward to content
 * lambdas; every branch returns Unit.
 */
package app.callbacks

import app.animation.AnimatedScope
import app.animation.CompositeKeyHelper
import app.composable.ContentLambda
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compose4.MutableState2
import app.content.ContentHelpers
import app.handlers.StateWriter
import app.labels.DescriptionSemantics
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ContentPadding
import app.layout.LayoutModifiers
import app.layout.MinSizeModifiers
import app.layout.RowPolicies
import app.layout.RowScopeImpl
import app.material.ButtonSizes
import app.material.ContainerScope
import app.material.ItemScope
import app.material.TextStyleProvider
import app.material.TypographySet
import app.measure.LayoutCallbacks
import app.modifier.Alignments
import app.modifier.BaseModifier
import app.modifier.ModifierMaterializer
import androidx.navigation.NavBackStackEntry
import app.node.NodeOps
import app.saveable.StateHolder
import app.semantics.SemanticsModifiers
import app.sheets.SheetContentLambda
import app.slots.SlotScope
import com.bumptech.glide.e_2

/** Composable content callback whose body is selected by [kind]. */
class ComposeContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind to 2 and swaps the argument order: the scope goes into first and the entry into
     * second, which is the layout the kind 2 branch casts.
     */
    constructor(entry: NavBackStackEntry, scope: AnimatedScope) : this(2, scope, entry)

    /**
     * Expects p1 to be the composer and p2 a Number of changed bits; each branch casts both, so
     * any other argument types throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // The body is skipped only when the low two bits of the changed value equal 2 and
                // the composer reports skipping; changed 2 while skipping jumps to the group end,
                // while changed 0 or 3 always runs the content.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    (first as DialogDestination).content.invoke(second as NavBackStackEntry, composer, 0)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    e_2.j(first as StateHolder, second as ContentLambda, composer, 0)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val entry = second as NavBackStackEntry
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The content comes from the entry's own destination, not from a captured
                    // value, so that destination must be a ComposeNavigatorDestination or the cast
                    // throws.
                    val destination = entry.destination
                    (destination as ComposeNavigatorDestination).content.invoke(first as AnimatedScope, entry, composer, 0)
                }
                return Unit
            }
            3 -> {
                val changed = (p2 as Number).toInt()
                // From kind 3 onward the changed bits become the two inputs of shouldExecute:
                // parametersChanged is true unless the low two bits are exactly 2, and flags keeps
                // only bit 0; changed 2 gives false and 0, changed 3 gives true and 1.
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as ComposerImpl
                // When shouldExecute returns false the group is skipped whole, so none of the
                // node, locals or remembered-value calls below run.
                if (composer.shouldExecute(flags, parametersChanged)) {
                    val minWidth = ButtonSizes.MIN_WIDTH
                    val minHeight = ButtonSizes.MIN_HEIGHT
                    // Chains defaultMinSize with the button minimum width and height onto the base
                    // modifier, then padding from the captured ContentPadding.
                    val modifier = LayoutModifiers.padding(
                        MinSizeModifiers.defaultMinSize(BaseModifier.INSTANCE, minWidth, minHeight),
                        first as ContentPadding
                    )
                    val arrangement = Arrangements.CENTER
                    val alignment = Alignments.CENTER_VERTICALLY
                    val content = second as ContentLambda
                    // The row policy centres children along the row and vertically within it.
                    val measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, 54)
                    // Key hash, composition locals and the materialized modifier are read before
                    // the node is started, while the composer is still positioned in the enclosing
                    // group.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeOps.CONSTRUCTOR
                    // Node emission keeps a fixed order: start the reusable node, create it when
                    // inserting or reuse the existing one otherwise, apply measure policy, locals,
                    // key hash and modifier, run the content, then end the node; reordering these
                    // steps would misalign the composer's slot and node bookkeeping.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(measurePolicy, NodeOps.SET_MEASURE_POLICY, composer)
                    ComposeUtils.updateNode(locals, NodeOps.SET_LOCALS, composer)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from the current hash, so a recomposition at the same position skips
                    // the write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.updateNode(materialized, NodeOps.SET_MODIFIER, composer)
                    // Content runs inside the new node with RowScopeImpl.INSTANCE as receiver, so
                    // what it emits becomes the row's children.
                    content.invoke(RowScopeImpl.INSTANCE, composer, 6)
                    // Closes the node opened by startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val changed = (p2 as Number).toInt()
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(flags, parametersChanged)) {
                    // The captured typography's textStyle is provided to the captured content.
                    TextStyleProvider.provide((first as TypographySet).textStyle, second as ContentLambda, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val changed = (p2 as Number).toInt()
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(flags, parametersChanged)) {
                    val content = first as ContentLambda
                    val scope = second as ContainerScope
                    // Kind 5 emits a plain top-start box on the bare base modifier and hands the
                    // content the captured ContainerScope rather than a box scope.
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(BaseModifier.INSTANCE, composer)
                    val factory = NodeOps.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(measurePolicy, NodeOps.SET_MEASURE_POLICY, composer)
                    ComposeUtils.updateNode(locals, NodeOps.SET_LOCALS, composer)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.updateNode(materialized, NodeOps.SET_MODIFIER, composer)
                    content.invoke(scope, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val changed = (p2 as Number).toInt()
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(flags, parametersChanged)) {
                    (first as ContentLambda).invoke(second as ItemScope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // Kind 7 passes the captured ArrayList as the content's argument with changed bits
                // 0, whereas kind 6 and the fallback branch pass 6.
                val changed = (p2 as Number).toInt()
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(flags, parametersChanged)) {
                    (first as ContentLambda).invoke(second as ArrayList<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val changed = (p2 as Number).toInt()
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(flags, parametersChanged)) {
                    val state = first as MutableState2
                    // The StateWriter is created only while the slot still holds Composer.Empty
                    // and is reused on every later recomposition, so the positioning callback
                    // keeps the same instance and the modifier stays equal between passes.
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = StateWriter(state, 28)
                        composer.updateRememberedValue(remembered)
                    }
                    val callback = remembered as Function1<Any?, Unit>
                    val modifier = LayoutCallbacks.onPositioned(BaseModifier.INSTANCE, callback)
                    val content = second as ContentLambda
                    // Same box policy as kinds 5 and 9, but the modifier hands the remembered
                    // StateWriter to LayoutCallbacks.onPositioned.
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeOps.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(measurePolicy, NodeOps.SET_MEASURE_POLICY, composer)
                    ComposeUtils.updateNode(locals, NodeOps.SET_LOCALS, composer)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.updateNode(materialized, NodeOps.SET_MODIFIER, composer)
                    // Content is run through ContentHelpers.invokeContent here rather than by a
                    // direct invoke followed by end(true).
                    ContentHelpers.invokeContent(0, content, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val changed = (p2 as Number).toInt()
                val label = first as String
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(flags, parametersChanged)) {
                    // Unlike kind 8, the semantics lambda is rebuilt whenever composer.changed
                    // reports a new label, so going from "A" to "B" replaces the remembered
                    // DescriptionSemantics and the modifier carries the new text.
                    val labelChanged = composer.changed(label)
                    var remembered = composer.rememberedValue()
                    if (labelChanged || remembered === Composer.Empty) {
                        remembered = DescriptionSemantics(label, 18)
                        composer.updateRememberedValue(remembered)
                    }
                    val properties = remembered as Function1<Any?, Unit>
                    val modifier = SemanticsModifiers.semantics(BaseModifier.INSTANCE, false, properties)
                    val content = second as ContentLambda
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeOps.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(measurePolicy, NodeOps.SET_MEASURE_POLICY, composer)
                    ComposeUtils.updateNode(locals, NodeOps.SET_LOCALS, composer)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.updateNode(materialized, NodeOps.SET_MODIFIER, composer)
                    ContentHelpers.invokeContent(0, content, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 9 lands here and needs first to be a SheetContentLambda
                // and second a SlotScope.
                val changed = (p2 as Number).toInt()
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(flags, parametersChanged)) {
                    (first as SheetContentLambda).invoke(second as SlotScope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
