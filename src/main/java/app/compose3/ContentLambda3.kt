/*
 * Builds one of five composable bodies, picked by id, and each one wraps content taken from arg in
 * one layout node. Every branch runs the same sequence: decide whether to run or skip the group,
 * build a modifier and a measure policy, read the compound key hash and the current composition
 * locals, materialize the modifier, start a reusable node, create or reuse it, write the policy,
 * locals, key hash and modifier into it, then run the content. The branches differ in the type arg
 * is cast to, the modifier chain they build, and whether the node uses a box or a row measure
 * policy.
 */
package app.compose3

import app.blocks.SemanticsBlock
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compose4.ComposerKt
import app.compose4.MutableStateImpl
import androidx.compose.runtime.Updater
import app.compose5.AlignmentCompanion
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import app.compose5.ModifierMaterializer
import androidx.compose.foundation.layout.Arrangement
import app.compose6.BoxMeasurePolicies
import app.compose6.LayoutModifiers
import app.compose6.PaddingModifiers
import app.compose6.RowMeasurePolicies
import app.compose6.RowScopeInstance
import app.compose7.ComposeNodeCompanion
import app.compose8.CompositeKeyHashes
import app.compose9.ContentNodes
import app.defaults.DefaultBlock
import app.dialog.DialogContent
import app.lambdas.ComposableLambda
import app.layout.LayoutIds
import app.resources.StringResources
import app.semantics.SemanticsModifiers
import app.titles.TitleSemanticsBlock
import com.fennevia.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Composable bodies selected by [id]; each one emits a layout node around its content.
class ContentLambda3(
    val arg: Any?,
    val id: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, rev: Int) {
        // These values are shared by the branches: rowScope is the receiver for row content, empty
        // is the value compared against rememberedValue() to spot an unfilled slot, and the
        // Modifier companion starts each modifier chain.
        val rowScope = RowScopeInstance.instance
        val empty = ComposerKt.empty
        val modifierCompanion = ModifierCompanion
        // Any id other than 0 to 3 goes to the else branch, which casts arg to ComposableLambda;
        // an arg of another type ends in ClassCastException.
        when (id) {
            0 -> {
                val impl = composer as ComposerImpl
                // Both arguments come from the low two bits of rev. For rev = 6, rev and 1 is 0
                // and rev and 3 is 2, so the second argument is false. For rev = 3 both are set
                // and it is true. When shouldExecute returns false, the whole group is skipped
                // through skipToGroupEnd.
                if (impl.shouldExecute(rev and 1, (rev and 3) != 2)) {
                    val dialog = arg as DialogContent
                    // The pane title is read through the composer, so it is looked up on every run
                    // of this branch.
                    val paneTitle = StringResources.getString(impl, R.string.m3c_dialog)
                    // Start and end padding come from DialogPaddings and the top padding is 0.0f,
                    // applied to the dialog's own modifier.
                    val padded = LayoutModifiers.padding(
                        dialog.modifier as Modifier,
                        DialogPaddings.start,
                        0.0f,
                        DialogPaddings.end,
                        10,
                    )
                    // The semantics block is rebuilt only when the title differs from the last
                    // composition or the slot is still unfilled. Otherwise the remembered block is
                    // reused, so an unchanged title keeps the same block instance.
                    val titleChanged = impl.changed(paneTitle)
                    var semanticsBlock = impl.rememberedValue()
                    if (titleChanged || semanticsBlock === empty) {
                        semanticsBlock = TitleSemanticsBlock(paneTitle, 15)
                        impl.updateRememberedValue(semanticsBlock)
                    }
                    // Padding comes before semantics in the chain, and the semantics part starts
                    // from the bare companion before it is attached with then.
                    val modifier = padded.then(
                        SemanticsModifiers.semantics(
                            modifierCompanion,
                            false,
                            semanticsBlock as Function1<Any?, Unit>,
                        )
                    )
                    val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(AlignmentCompanion.topStart, true)
                    // The key hash and the composition locals are captured before the node starts,
                    // so they describe the position of this call and not the new node.
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, impl)
                    val factory = ComposeNodeCompanion.nodeFactory
                    // Create the node when inserting, otherwise reuse the existing one.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // These writes target the node just created or reused, so they must follow
                    // createNode or useNode.
                    Updater.set(measurePolicy, ComposeNodeCompanion.setMeasurePolicy, impl)
                    Updater.set(localMap, ComposeNodeCompanion.setLocalMap, impl)
                    val setKeyHash = ComposeNodeCompanion.setCompositeKeyHash
                    // On insertion the key hash is always written. On later runs it is written
                    // only when the remembered value no longer equals keyHash, which avoids a
                    // repeat write when nothing moved.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeyHashes.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(materialized, ComposeNodeCompanion.setModifier, impl)
                    // The dialog's content lambda is emitted into the node through
                    // ContentNodes.emitContent.
                    ContentNodes.emitContent(0, dialog.content as ComposableLambda, impl, true)
                } else {
                    impl.skipToGroupEnd()
                }
            }

            1 -> {
                val impl = composer as ComposerImpl
                // The cast comes before the skip check, so an arg of the wrong type throws even
                // when the group would be skipped.
                val rowContent = arg as PaddedRowContent
                if (impl.shouldExecute(rev and 1, (rev and 3) != 2)) {
                    // The chain order is fillMaxWidth, then rowContent.padding, then a minimum
                    // height of ItemDefaults.minHeight with no minimum width, then semantics. A
                    // new SemanticsBlock is built on each run because it is not remembered.
                    val modifier = SemanticsModifiers.semantics(
                        LayoutModifiers.defaultMinSize(
                            PaddingModifiers.padding(
                                LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0f),
                                rowContent.padding,
                            ),
                            0.0f,
                            ItemDefaults.minHeight,
                            1,
                        ),
                        false,
                        SemanticsBlock(23),
                    )
                    val startArrangement = Arrangement.start
                    // Children are spaced by ItemDefaults.itemSpacing, and this spacedBy
                    // arrangement is what the measure policy receives.
                    val arrangement = Arrangement.spacedBy(ItemDefaults.itemSpacing)
                    val alignment = AlignmentCompanion.centerVertically
                    val content = rowContent.content
                    // The row measure policy is built from the spacing arrangement and vertical
                    // centring.
                    val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(arrangement, alignment, impl, 54)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, impl)
                    val factory = ComposeNodeCompanion.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(measurePolicy, ComposeNodeCompanion.setMeasurePolicy, impl)
                    Updater.set(localMap, ComposeNodeCompanion.setLocalMap, impl)
                    val setKeyHash = ComposeNodeCompanion.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeyHashes.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(materialized, ComposeNodeCompanion.setModifier, impl)
                    // The content runs with rowScope as its receiver, so row-only modifiers are
                    // available to it.
                    content.invoke(rowScope, impl, 6)
                    // Closes the node opened by startReusableNode once the children are emitted.
                    impl.endNode(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }

            2 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(rev and 1, (rev and 3) != 2)) {
                    // This row centres its children on both axes and has no modifier beyond the
                    // bare companion.
                    val arrangement = Arrangement.center
                    val alignment = AlignmentCompanion.centerVertically
                    val content = (arg as CenteredRowContent).content
                    val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(arrangement, alignment, impl, 54)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    // The bare companion is materialized, so the node carries no padding or
                    // semantics of its own.
                    val materialized = ModifierMaterializer.materialize(modifierCompanion, impl)
                    val factory = ComposeNodeCompanion.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(measurePolicy, ComposeNodeCompanion.setMeasurePolicy, impl)
                    Updater.set(localMap, ComposeNodeCompanion.setLocalMap, impl)
                    val setKeyHash = ComposeNodeCompanion.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeyHashes.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(materialized, ComposeNodeCompanion.setModifier, impl)
                    content.invoke(rowScope, impl, 6)
                    impl.endNode(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }

            3 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(rev and 1, (rev and 3) != 2)) {
                    // The semantics block is remembered with no key. It is created once on the
                    // first composition, and every later run reuses it.
                    var semanticsBlock = impl.rememberedValue()
                    if (semanticsBlock === empty) {
                        semanticsBlock = DefaultBlock(28)
                        impl.updateRememberedValue(semanticsBlock)
                    }
                    val modifier = SemanticsModifiers.semantics(
                        modifierCompanion,
                        false,
                        semanticsBlock as Function1<Any?, Unit>,
                    )
                    // arg is a state holder, and its value is read only after the node is set up.
                    val state = arg as MutableStateImpl
                    val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(AlignmentCompanion.topStart, false)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, impl)
                    val factory = ComposeNodeCompanion.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(measurePolicy, ComposeNodeCompanion.setMeasurePolicy, impl)
                    Updater.set(localMap, ComposeNodeCompanion.setLocalMap, impl)
                    val setKeyHash = ComposeNodeCompanion.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeyHashes.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(materialized, ComposeNodeCompanion.setModifier, impl)
                    (state.value as Function2<Composer, Int, Unit>).invoke(impl, 0)
                    // Closes the node after the lambda currently held in state.value has been cast
                    // to Function2 and called with impl and 0. A value of any other type throws
                    // ClassCastException.
                    impl.endNode(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }

            else -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(rev and 1, (rev and 3) != 2)) {
                    // The node is tagged with the layout id "Container", so a parent layout can
                    // find it among its measurables.
                    val modifier = LayoutIds.layoutId(modifierCompanion, "Container")
                    val content = arg as ComposableLambda
                    val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(AlignmentCompanion.topStart, true)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, impl)
                    val factory = ComposeNodeCompanion.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(measurePolicy, ComposeNodeCompanion.setMeasurePolicy, impl)
                    Updater.set(localMap, ComposeNodeCompanion.setLocalMap, impl)
                    val setKeyHash = ComposeNodeCompanion.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeyHashes.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(materialized, ComposeNodeCompanion.setModifier, impl)
                    // The ComposableLambda from arg is emitted into the node through
                    // ContentNodes.emitContent.
                    ContentNodes.emitContent(0, content, impl, true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
