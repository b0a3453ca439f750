/*
 * Composable content lambda that emits one layout node for a clickable surface and composes
 * sheetState's content inside it. The modifier chain is built in this order: modifier, then
 * MinimumInteractiveElement, then a surface with the shape, a color from
 * SurfaceSupport.surfaceColor and cornerRadius converted through the current Density, then a
 * clickable with a RippleFactory indication, then semantics. The node is then opened and given a
 * top-start box measure policy, the composition locals, the key hash and the materialized
 * modifier. It is filled with content and closed, in that order.
 */
package app.compose3

import app.anchors.ContentInvoker
import app.batch.InteractionSource2
import app.boxlayout.BoxMeasurePolicies
import app.blocks.SemanticsBlock
import app.composition.ComposableLambda
import app.composeutil.KeyHashUpdater
import androidx.compose.ui.unit.Density
import app.coroutines3.SemanticsElement
import app.foundation.ClickableModifiers
import app.graphics.Shape2
import app.node.NodeOps
import app.platform.Locals
import app.runtime.ComposerImpl2
import androidx.compose.runtime.Updater
import app.ui.AlignmentDefaults
import app.ui.Modifier2
import app.ui.ModifierMaterializer

class ContentLambda4(
    val modifier: Modifier2,
    val shape: Shape2,
    val containerColor: Long,
    val elevation: Float,
    val paddingValues: InteractionSource2,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val cornerRadius: Float,
    val sheetState: ComposableLambda
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val changed = (changedArg as Number).toInt()
        val composer = composerArg as ComposerImpl2
        // The low two bits of changed decide whether the body runs; when it does not,
        // skipToGroupEnd keeps the node emitted on an earlier pass.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val chained = modifier.then(MinimumInteractiveElement.instance)
            val color = SurfaceSupport.surfaceColor(containerColor, elevation, composer)
            val density = composer.consume(Locals.density) as Density
            val shadowPx = density.toPx(cornerRadius)
            val surfaced = SurfaceSupport.surfaceModifier(chained, shape, color, null, shadowPx)
            val indication = RippleFactory.create(0.0f, 7, 0L, false)
            val clickable = ClickableModifiers.clickable(surfaced, paddingValues, indication, enabled, null, onClick, 24)
            val withSemantics = clickable.then(SemanticsElement(SemanticsBlock(5)))
            val measurePolicy = BoxMeasurePolicies.forAlignment(AlignmentDefaults.topStart, true)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(withSemantics, composer)
            val factory = NodeOps.nodeFactory
            composer.startReusableNode()
            // A fresh node is created only while the composer is inserting; on recomposition the
            // existing node is reused and only its properties are updated below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(measurePolicy, NodeOps.setMeasurePolicy, composer)
            Updater.set(localMap, NodeOps.setLocalMap, composer)
            val setKeyHash = NodeOps.setCompositeKeyHash
            // The key hash is only written when the node is new or the stored hash changed
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.set(materialized, NodeOps.setModifier, composer)
            // Content runs before endNode so that whatever it emits becomes children of this node.
            ContentInvoker.invokeContent(0, sheetState, composer, true)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
