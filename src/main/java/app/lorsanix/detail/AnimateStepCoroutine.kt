package app.lorsanix.detail

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

/** Animates one of the step's animatables to its resting value; [kind] selects which one. */
internal fun animateStepCoroutine(
    state: StepAnimationState,
    spec: AnimationSpec<Float>,
    kind: Int,
): suspend CoroutineScope.() -> Unit = when (kind) {
    // 0 fades alpha in to 1, and 1 moves offset to 0.
    0 -> { { state.alpha.animateTo(1f, spec) } }
    // Any other kind, including negatives, animates secondaryOffset.
    1 -> { { state.offset.animateTo(0f, spec) } }
    else -> { { state.secondaryOffset.animateTo(0f, spec) } }
}
