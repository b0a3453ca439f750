/*
 * Suspend lambda that animates one animatable of a ToggleNode to target. It uses
 * ExitPolicy.snapSpec while the owner is snapping and the owner's animationSpec otherwise. invoke
 * builds a fresh copy through create and runs it from label 0, so each launch starts at the
 * beginning. A suspended animation resumes through invokeSuspend at label 1. If the chosen
 * animatable is null, the lambda returns Unit without animating.
 */
package app.compose3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.motion.Animatable2
import app.results.ModelLoaderFactory

// Lambda id 0 animates the owner's offsetAnimatable, any other id its sizeAnimatable
class ToggleAnimation(
    @JvmField val owner: ToggleNode,
    @JvmField val target: Float,
    completion: Continuation<Any?>?,
    @JvmField val id: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the first run, 1 once the animation call has been made.
     */
    @JvmField
    var label: Int = 0

    /**
     * Copies keep owner and target. Any non-zero id becomes 1, which still selects the second
     * branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (id) {
            0 -> ToggleAnimation(owner, target, completion as Continuation<Any?>, 0)
            else -> ToggleAnimation(owner, target, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (id) {
            0 -> (create(scope, continuation) as ToggleAnimation).invokeSuspend(Unit)
            else -> (create(scope, continuation) as ToggleAnimation).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (id) {
            0 -> {
                val coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ModelLoaderFactory.throwOnFailure(result)
                        val animatable = this@ToggleAnimation.owner.offsetAnimatable
                        if (animatable != null) {
                            val component2: Any? = target
                            // The spec is chosen once at the start, so changing snapping later
                            // does not alter a running animation.
                            val suspending = if (this.owner.snapping) ExitPolicy.snapSpec else this.owner.animationSpec
                            // Set before the call so that a resume after suspension enters branch
                            // 1, which only passes on the result. Any other label throws.
                            label = 1
                            if (Animatable2.animateToDefault(animatable, component2, suspending, null, this, 12) === coroutine_SUSPENDED) {
                                return coroutine_SUSPENDED
                            }
                        }
                    }
                    1 -> ModelLoaderFactory.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ModelLoaderFactory.throwOnFailure(result)
                        val animatable2 = this@ToggleAnimation.owner.sizeAnimatable
                        if (animatable2 != null) {
                            val component22: Any? = target
                            val suspending2 = if (this.owner.snapping) ExitPolicy.snapSpec else this.owner.animationSpec
                            // Same order as the first branch: label 1 must be stored before the
                            // call can suspend.
                            label = 1
                            if (Animatable2.animateToDefault(animatable2, component22, suspending2, null, this, 12) === coroutine_SUSPENDED2) {
                                return coroutine_SUSPENDED2
                            }
                        }
                    }
                    1 -> ModelLoaderFactory.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
