/*
 * Keeps one piece of state in step with others, with one rule per variant, packaged as a suspend
 * block that takes a CoroutineScope. All four slots are typed Any? and cast per variant: 0 and 3
 * copy a selected card's selection into a target once, 1 and 4 restart a video player for the
 * selected card, and 2 and the rest set or clear a screen label.
 */
package app.mandir

import androidx.lifecycle.Lifecycle
import app.cards.CardListResult
import app.compose.MutableObservableState
import app.compose.ObservableState
import app.analytics8.VideoPlayer
import kotlinx.coroutines.CoroutineScope

class SelectionSyncCoroutine(
    val guardState: MutableObservableState<Any?>,
    val sourceState: ObservableState<Any?>,
    val targetState: MutableObservableState<Any?>,
    val resetState: MutableObservableState<Any?>,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Same fields with the source passed first; it forwards to the primary constructor with the
     * first two arguments swapped.
     */
    constructor(
        sourceState: ObservableState<Any?>,
        guardState: MutableObservableState<Any?>,
        targetState: MutableObservableState<Any?>,
        resetState: MutableObservableState<Any?>,
        variant: Int,
    ) : this(guardState, sourceState, targetState, resetState, variant)

    // Variants 3-5 repeat variants 0-2 for a second screen.
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val result = sourceState.value as CardListResult?
                val selectedCard = result?.selectedCard
                // guardState works as a latch: after the first copy it is true, and later selected
                // cards are not copied until it is cleared elsewhere. A null or non-Boolean guard
                // makes the cast throw.
                if (selectedCard != null && !(guardState.value as Boolean)) {
                    targetState.value = selectedCard.selection
                    guardState.value = true
                }
                // Runs whether or not a copy happened, including when no card is selected.
                resetState.value = false
            }
            1 -> {
                // Here guardState holds the player, targetState a Lifecycle.State and resetState a
                // Boolean; with no player nothing happens.
                val player = guardState.value as VideoPlayer? ?: return
                val selectedCard = (sourceState.value as CardListResult?)?.selectedCard
                val videoId = selectedCard?.media?.videoId
                val isResumed = (targetState.value as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
                // Every call pauses, so for example lifecycle STARTED or resetState true leaves
                // the player paused.
                player.pause()
                if (videoId != null && !(resetState.value as Boolean) && isResumed) {
                    player.load(videoId)
                    player.play()
                }
            }
            2 -> {
                // Here sourceState and guardState are Booleans; for example, source false and
                // guard true with no label set gives "selection".
                val isActive = sourceState.value as Boolean || guardState.value as Boolean
                if (isActive && targetState.value as String? == null) {
                    // An existing label is kept while active, so the first value chosen stays
                    // until the state turns inactive.
                    targetState.value = if (!(guardState.value as Boolean)) "onboarding" else "selection"
                } else if (!isActive) {
                    // Once inactive, "onboarding" is cleared only when resetState is true, while
                    // any other label is cleared at once.
                    val shouldClear = if (targetState.value as String? == "onboarding") resetState.value as Boolean else true
                    if (targetState.value as String? != null && shouldClear) {
                        targetState.value = null
                    }
                }
            }
            3 -> {
                val result = sourceState.value as CardListResult?
                val selectedCard = result?.selectedCard
                if (selectedCard != null && !(guardState.value as Boolean)) {
                    targetState.value = selectedCard.selection
                    guardState.value = true
                }
                resetState.value = false
            }
            4 -> {
                val player = guardState.value as VideoPlayer? ?: return
                val selectedCard = (sourceState.value as CardListResult?)?.selectedCard
                val videoId = selectedCard?.media?.videoId
                val isResumed = (targetState.value as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
                player.pause()
                if (videoId != null && !(resetState.value as Boolean) && isResumed) {
                    player.load(videoId)
                    player.play()
                }
            }
            else -> {
                val isActive = sourceState.value as Boolean || guardState.value as Boolean
                if (isActive && targetState.value as String? == null) {
                    targetState.value = if (!(guardState.value as Boolean)) "onboarding" else "selection"
                } else if (!isActive) {
                    val shouldClear = if (targetState.value as String? == "onboarding") resetState.value as Boolean else true
                    // For example, label "selection" with both flags false is set to null on this
                    // call.
                    if (targetState.value as String? != null && shouldClear) {
                        targetState.value = null
                    }
                }
            }
        }
    }
}
