/*
 * Implements a three-argument ActionCallback with two bodies chosen by kind: one updates a layout
 * node's modifier and key hash through an updater composer, the other measures a child and lays it
 * out at the child's size.
 */
package app.compose.lambdas

import i1.ContentTransform
import functions.ActionCallback
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compose4.RequestParams
import androidx.compose.ui.unit.Constraints
import app.graphics.ComposeModifier
import app.graphics.ModifierMaterializer
import androidx.compose.ui.node.ComposeUiNode
import app.placement.ErrorType2
import kotlin.jvm.internal.Lambda

/** Three-argument lambda whose body is selected by [kind]. */
class TripleLambda(@JvmField val captured: Any?, @JvmField val kind: Int) :
    Lambda<Any?>(3), ActionCallback {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (kind) {
        0 -> {
            val updaterComposer = (arg1 as RequestParams).composer
            val composer = arg2 as Composer
            (arg3 as Number).toInt()
            // The key hash and locals come from the composer in arg2, while the node updates are
            // written through the updater's composer inside a replaceable group with a fixed key.
            val currentCompoundKeyHash = (composer as ComposerImpl).compoundKeyHash.hashCode()
            val modifier = ModifierMaterializer.materializeWithLocals(captured as ComposeModifier, composer)
            val impl = updaterComposer as ComposerImpl
            impl.startReplaceableGroup(509942095)
            ComposeUtils.setModifier(modifier, ComposeUiNode.SetModifier, impl)
            ComposeUtils.updateNode(impl, currentCompoundKeyHash, ComposeUiNode.SetCompoundKeyHash)
            impl.endReplaceableGroup()
            Unit
        }
        else -> {
            val scope = arg1 as MutableBoolState
            // The child is measured with the incoming constraints and the layout takes exactly the
            // measured width and height.
            val placeable = (arg2 as ClickHandlerFactory).measure((arg3 as Constraints).value)
            MutableBoolState.layout(
                scope,
                placeable.width,
                placeable.height,
                ErrorType2(11, placeable, captured as ContentTransform),
            )
        }
    }
}
