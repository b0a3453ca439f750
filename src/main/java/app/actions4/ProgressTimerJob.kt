package app.actions4

import app.animation.Animatable2
import androidx.compose.runtime.MutableState as MutableState2
import app.reaction.type.StoriesUiState
import app.reaction.type.StoryPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.runProgressTimer(
    story: StoryPost?,
    disabled: Boolean,
    progressSink: Animatable2,
    isHidden: MutableState2<Boolean>,
    isLocked: MutableState2<Boolean>,
    elapsedState: MutableState2<Long>,
    gate: StoriesUiState,
    onMet: () -> Unit,
    onUnmet: () -> Unit
) {
    val st = story ?: return
    // Returns without touching elapsedState, so a hidden, locked or disabled story resumes later
    // from its saved time.
    if (isHidden.value || isLocked.value || disabled) return

    // A zero or negative viewTimeSec falls back to 5 seconds; viewTimeSec 8 gives an 8000 ms
    // timer.
    val seconds = if (st.viewTimeSec > 0) st.viewTimeSec else 5L
    val timerLength = seconds * 1000L
    var remaining = timerLength - elapsedState.value

    // When the saved time already fills the timer, this keeps at least 1 ms, so the delay and the
    // animation never get a zero or negative length.
    if (remaining < 1) remaining = 1

    // Start the progress bar at the share of the time already spent.
    val startProgress = (elapsedState.value.toFloat() / timerLength).coerceIn(0f, 1f)
    progressSink.animateTo(startProgress)

    val startTime = System.currentTimeMillis()

    fun recordElapsed() {
        val passed = System.currentTimeMillis() - startTime
        val updated = elapsedState.value + passed

        // Capped at timerLength, so the saved time never passes 100%: 3000 saved plus 4000 passed
        // on a 5000 ms timer stores 5000.
        elapsedState.value = if (updated <= timerLength) {
            updated
        } else{
            timerLength
        }
    }

    try {
        // Let the UI smoothly animate to 100% over the remaining time
        val uiAnim = launch { progressSink.animateTo(1f, remaining) }

        // Sleep for the remaining time
        delay(remaining)

        // --- TIMER FINISHED NATURALLY ---
        uiAnim.cancel()
        elapsedState.value = timerLength
        progressSink.animateTo(1f)

        // Check what to do next based on boundaries
        if (gate.currentIndex >= gate.posts.lastIndex) {
            onMet()
        }

        else {
            onUnmet()
        }

    }

    // --- SAVE THE TIME SPENT, ALSO WHEN CANCELLED OR FAILED ---
    finally { recordElapsed() }
}
