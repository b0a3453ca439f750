package app.compose3

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend body that animates the owner's state with the given value and its animation specs.
 */
public class WeightLambda(@JvmField val owner: WeightOwner) : suspend (CoroutineScope, Float) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, weight: Float) {
        // The settle config is read on each call, so the state and specs in effect at invocation
        // time are used.
        val config = owner.settleConfig
        ElapsedTimeProvider.animate(config.state, weight, config.snapAnimationSpec, config.decayAnimationSpec)
    }
}
