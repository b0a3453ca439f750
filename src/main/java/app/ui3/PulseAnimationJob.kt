/*
 * This one-shot coroutine first reads the stored prompt flag. If it plays at all, it runs a store
 * update, waits 400 ms, and suspends until the slider's flow emits a value the predicate accepts.
 * Each nudge then animates to the current page with 0.15 over 250 ms, pauses, and returns to
 * offset 0 over 200 ms.
 */
package app.ui3

import animation.AnimationSpecs
import app.compose4.ActionState
import app.compose4.ComposeUtils
import app.preferences.AppPreferences
import app.scope.AnimatedSlider
import app.lastviewed.CartSuspendLambda
import app.status.BoolSuspendLambda
import app.status.PresenterValueSupplier
import app.music.util.FlowUtils
import app.dispatch2.FlowKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Nudges the slider twice towards the next page and back, unless the prompt
 * flag is already set or there is at most one item.
 */
class PulseAnimationJob(
    private val prefs: AppPreferences,
    private val itemCount: Int,
    private val slider: AnimatedSlider,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val promptShown = FlowKt.firstValue(prefs.interactionPromptStepFlow) as Boolean
        if (promptShown || itemCount <= 1) {
            return
        }
        FlowUtils.collectWith(prefs.dataStore, CartSuspendLambda(2, 24, null))
        delay(400.milliseconds)
        val flow = ComposeUtils.toFlow(PresenterValueSupplier(slider, 4))
        // If the flow never emits a matching value, the coroutine stays suspended here and no
        // nudge plays.
        FlowKt.firstMatching(flow, BoolSuspendLambda(2, 4, null))
        var i = 0
        while (i < 2) {
            // The page is read again before each move. For example, while page 3 is shown, both
            // moves target page 3.
            val page0 = (slider.scrollPosition.currentPage as ActionState).intValue
            slider.animateTo(page0, 0.15f, AnimationSpecs.spec(250, 6, null))
            delay(200.milliseconds)
            val page1 = (slider.scrollPosition.currentPage as ActionState).intValue
            slider.animateTo(page1, 0.0f, AnimationSpecs.spec(200, 6, null))
            delay(150.milliseconds)
            i++
        }
    }
}
