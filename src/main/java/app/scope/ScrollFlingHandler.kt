/*
 * Performs a fling through the snap fling and then, if the pager's page offset is nonzero but
 * within 0.001 of zero, snaps to the current page at offset 0. It launches a ScrollTask first when
 * settings are enabled. It returns the fling's result as a float whether or not that settle step
 * runs.
 */
package app.scope

import distance.DistanceCallback
import gestures.FlingPerformer
import gestures.ScrollingScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.FloatHolder
import runtime.MutableIntHolder
import snapping.SnapFling

class ScrollFlingHandler(
    val scrollState: SnapFling,
    val owner: PagerController
) : FlingPerformer {

    @Suppress("UNCHECKED_CAST")
    override suspend fun animate(scope: ScrollingScope, f: Float): Float {
        val result = scrollState.fling(scope, f, DistanceCallback(this, scope))
        val floatValue = (result as Number).toFloat()
        val controller = owner
        val first = controller.pageState
        val second = controller.pageState
        // Example: an offset of 0.0005 triggers the snap, while an offset of 0.0 or 0.3 leaves the
        // page as it is.
        if ((first.offset as FloatHolder).currentFloat() == 0.0f || !(Math.abs((second.offset as FloatHolder).currentFloat()) < 0.001)) {
            (second.offset as FloatHolder).currentFloat()
        } else {
            val page = (second.page as MutableIntHolder).currentInt()
            if (controller.settings.isEnabled()) {
                controller.scopeOwner.value.scope.launch(block = ScrollTask(controller, null, 2) as suspend CoroutineScope.() -> Unit)
            }
            // settle on the current page
            controller.snapTo(0.0f, page, false)
        }
        return floatValue
    }
}
