package app.compose.lambdas

import kotlin.jvm.internal.Lambda

/** Two-argument lambda over [nodes]; [kind] 0 passes `true` to the arrangement, any other `false`. */
class WeightedLambda(@JvmField val nodes: Array<SizeSpec>, @JvmField val kind: Int) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (kind) {
            // arg2 may be any Number and is converted to Float. Only the boolean differs between
            // kinds.
            0 -> ArrangementHelper.arrange(arg1 as PlacementScope, true, nodes, (arg2 as Number).toFloat())
            else -> ArrangementHelper.arrange(arg1 as PlacementScope, false, nodes, (arg2 as Number).toFloat())
        }
}
