package app.compose.lambdas

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambda that does nothing beyond casting its argument:
 * [kind] 0 expects a [GraphicsLayerScope], any other kind a [PlacementScope].
 */
@Suppress("LocalVariableName")
class UnitFunctionLambda(arity: Int, @JvmField val kind: Int) :
    Lambda<Unit>(arity), Function1<Any?, Unit> {
    /**
     * The cast is the only effect; an argument of the wrong type throws ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                arg as GraphicsLayerScope
            }
            else -> {
                arg as PlacementScope
            }
        }
    }

    /**
     * Shared instances for kind 0 and kind 1.
     */
    companion object {
        @JvmField
        val LAYER_NO_OP = UnitFunctionLambda(1, 0)

        @JvmField
        val PLACEMENT_NO_OP = UnitFunctionLambda(1, 1)
    }
}
