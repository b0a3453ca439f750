/*
 * Suspending scroll of a list state to targetIndex. It records the coerced target, snaps closer
 * when the target is outside the visible window and at least 3 items away, then animates from 0 to
 * the target's offset plus offset.
 */
package app.scope

import animation.AnimationSpec2
import animation.Animations
import app.gesture2.ScopeWrapper
import app.lazylayout.LazyLayoutItem
import kotlin.jvm.internal.Ref

class ScrollToItemSuspend(
    val listState: AnimatedSlider,
    val targetIndex: Int,
    val offset: Float,
    val animationSpec: AnimationSpec2,
) {
    suspend fun invoke(scope: ScopeWrapper) {
        val index = targetIndex
        val scrollScope = LazyLayoutItem(scope, listState, 1)
        val coercedIndex =
            listState.coerceIndex(index)
        listState.scrollTarget.update(coercedIndex)
        // This is the number of visible items: currentIndex 10 and last visible 14 give 5.
        val lastVisiblePos =
            scrollScope.lastVisibleIndex() - listState.currentIndex + 1
        val isForward = index > listState.currentIndex
        if ((isForward && index > scrollScope.lastVisibleIndex()) || (!isForward && index < listState.currentIndex)) {
            val midPos =
                Math.abs(index - listState.currentIndex)
            // Far away from the target: jump closer first so the animation stays short
            if (midPos >= 3) {
                // The snap leaves the target one window away. Forward from 10 to 30 snaps to
                // max(25, 10) = 25, and backward from 30 to 10 snaps to min(15, 30) = 15.
                scrollScope.snapTo(
                    if (isForward) maxOf(index - lastVisiblePos, listState.currentIndex) else minOf(
                        index + lastVisiblePos,
                        listState.currentIndex
                    ), 0
                )
            }
        }
        val target =
            scrollScope.offsetFor(index) + offset
        val dx = Ref.FloatRef()
        Animations.animate(
            0.0f,
            target,
            animationSpec = animationSpec,
            block = ScreenLambda(0, dx, scrollScope)
        )
    }
}
