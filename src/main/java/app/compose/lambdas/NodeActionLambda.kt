/*
 * Wraps one placeable in a one-argument placement block; the kind fixed at construction picks
 * placeRelative for 0, place for 1 to 4 and placeWithLayer otherwise, always at offset 0, 0.
 */
package app.compose.lambdas

import kotlin.jvm.internal.Lambda

/** Places [target] at the origin of the given scope in the way selected by [kind]. */
class NodeActionLambda(@JvmField val target: Placeable, @JvmField val kind: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> PlacementScope.placeRelative(arg as PlacementScope, target, 0, 0)
            1 -> PlacementScope.place(arg as PlacementScope, target, 0, 0)
            2 -> PlacementScope.place(arg as PlacementScope, target, 0, 0)
            3 -> PlacementScope.place(arg as PlacementScope, target, 0, 0)
            4 -> PlacementScope.place(arg as PlacementScope, target, 0, 0)
            // Kind 5 and any larger or negative kind share the same call.
            5 -> PlacementScope.placeWithLayer(arg as PlacementScope, target, 0, 0)
            else -> PlacementScope.placeWithLayer(arg as PlacementScope, target, 0, 0)
        }
    }
}
