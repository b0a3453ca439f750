/*
 * Scrolls a list toward an item by animating a value from 0 to 1 and letting an AnimationRunner
 * turn each frame into a scroll delta. invoke builds a fresh copy through create, which stores the
 * scope, and then runs invokeSuspend, where step records whether the animation is starting (0) or
 * has resumed (1).
 */
package app.lorsanix.detail

import app.animation.AnimationSpecs
import app.animation.DefaultConfig
import app.animation.ValueAnimations
import app.lists.ListState
import app.scrolling.ScopeWrapper
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class AnimationCollector(
    val source: ListState,
    val duration: Int,
    val amount: Float,
    continuation: Continuation<Unit>?,
) : a80.h(2, continuation), kotlin.jvm.functions.Function2<ScopeWrapper, Continuation<Unit>, Any?> {
    var scope: Any? = null
    /**
     * Set to 1 before the animation call so a later resume takes the second branch; any other
     * value throws.
     */
    var step = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        AnimationCollector(source, duration, amount, completion as Continuation<Unit>).also { it.scope = value }

    override fun invoke(p1: ScopeWrapper, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as AnimationCollector).invokeSuspend(Unit)

    override fun invokeSuspend(o: Any?): Any? {
        // Cleared before suspending, so it is null when resumed
        val scope = this.scope as ScopeWrapper?
        val coroutine_suspended = z70.a_2.COROUTINE_SUSPENDED
        when (step) {
            0 -> {
                app.puja.common.PujaUiUtils.throwIfFailed(o)
                // Shared with the runner as the last progress seen; starting at 0 means the first
                // frame spreads the distance over the whole run.
                val state = Ref.FloatRef()
                val animationSpec = AnimationSpecs.durationSpec(700, 2, DefaultConfig.easing)
                // duration goes in as the target item index and amount as the offset, matching
                // AnimationRunner's ListState constructor.
                val block = AnimationRunner(source, duration, amount, scope!!, state)
                this.scope = null
                step = 1
                if (ValueAnimations.animateValue(0f, 1f, animationSpec, block, this, 4) == coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> app.puja.common.PujaUiUtils.throwIfFailed(o)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
