package app.callbacks

import app.calendar3.OffsetAnimator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Written from its one caller, app/calendar3/OffsetAnimator.kt (animateTo): no file of the tree declares it.

/**
 * Animates [animator]'s offset to [target], then calls [onEnd]; a newer animateTo cancels it before
 * [onEnd] runs.
 */
class AnimateToCoroutine(
    private val animator: OffsetAnimator,
    private val target: Float,
    private val onEnd: () -> Unit,
    continuation: Continuation<Unit>?,
    arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animator.animatable.animateTo(target)
        onEnd()
    }
}
