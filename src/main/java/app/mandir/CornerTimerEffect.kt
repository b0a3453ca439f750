/*
 * A coroutine effect body that runs one of two behaviors, picked by the branch tag that each
 * public constructor passes to the private one. The private constructor packs differently typed
 * arguments into shared untyped fields, and invoke casts them back according to the branch, so the
 * two constructors' argument orders must match those casts. In branch 0, three state reads gate a
 * single write of true to showCornerTimer. In branch 1, the shared index in the visibility state
 * moves through the queue, and each entry is loaded into the player with the timer reset to zero.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.player2.PlayerController
import app.reels.ui.VisibilityState
import app.dorretro.DorreTroClip
import app.timer.ElapsedTimer
import kotlinx.coroutines.CoroutineScope
import app.gesture.OnboardingComplete

/**
 * Branch 0 decides whether the task corner timer is shown; branch 1 plays the next audio of the queue.
 */
class CornerTimerEffect private constructor(
    private val branch: Int,
    private val enabled: Boolean,
    private val queue: List<Any?>,
    private val showCornerTimer: MutableState<Any?>,
    private val clip: Any?,
    private val counter: Any?,
    private val bellState: Any?,
    private val completionCheck: Any?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Maps clip to clip, cornerTimerAlreadyShown to counter, bellRingCompleted to bellState and
     * onboardingState to completionCheck.
     */
    constructor(
        enabled: Boolean,
        queue: List<Any?>,
        clip: DorreTroClip?,
        showCornerTimer: MutableState<Any?>,
        cornerTimerAlreadyShown: MutableState<Any?>,
        bellRingCompleted: MutableState<Any?>,
        onboardingState: MutableState<Any?>
    ) : this(0, enabled, queue, showCornerTimer, clip, cornerTimerAlreadyShown, bellRingCompleted, onboardingState)

    /**
     * Maps timer to clip, visibility to counter, player to bellState, isVisible to
     * completionCheck, and puts audioUrl in the showCornerTimer field.
     */
    constructor(
        enabled: Boolean,
        timer: ElapsedTimer,
        queue: List<Any?>,
        visibility: VisibilityState,
        player: PlayerController,
        isVisible: () -> Boolean,
        audioUrl: MutableState<Any?>
    ) : this(1, enabled, queue, audioUrl, timer, visibility, player, isVisible)

    /**
     * The scope argument is not used, and any branch other than 0 takes the playback path.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        when (branch) {
            0 -> {
                val onboardingState = completionCheck as State<*>
                val bellRingCompleted = bellState as State<Boolean>
                val cornerTimerAlreadyShown = counter as State<Boolean>
                // All three checks must pass; if any one fails, the else branch only builds a
                // status string and nothing is shown.
                if (!ConnectivityKeys.isSet(showCornerTimer) && !cornerTimerAlreadyShown.value && bellRingCompleted.value) {
                    // The onboarding gate applies only when enabled is true; with enabled false,
                    // any onboarding state is let through.
                    if (enabled && onboardingState.value != OnboardingComplete) {
                        val message = "corner timer effect skipped | onboarding not done | state=" + onboardingState.value
                    } else {
                        // A playing clip blocks the timer only when the queue has items; with an
                        // empty queue and a clip present, the timer is still shown.
                        if (queue.isNotEmpty()) {
                            val playingClip = this.clip as DorreTroClip?
                            if (playingClip != null) {
                                val message = "corner timer effect skipped | already playing | clip=" + playingClip.clipId
                                // Returns before the write, so showCornerTimer keeps its current
                                // value.
                                return
                            }
                        }
                        val message = "showing corner timer | queueSize=" + queue.size
                        showCornerTimer.value = true
                    }
                } else {
                    val message = "corner timer effect skipped | showTaskCornerTimer=" + (showCornerTimer.value as Boolean) +
                        " cornerTimerAlreadyShown=" + cornerTimerAlreadyShown.value +
                        " bellRingCompleted=" + bellRingCompleted.value
                }
            }
            else -> {
                val player = bellState as PlayerController
                val timer = this.clip as ElapsedTimer
                val visibility = counter as VisibilityState
                // In this branch, the field holds the audio URL state; a null URL ends the call
                // without touching the queue, player or timer.
                val audioUrl = showCornerTimer.value as String?
                if (audioUrl == null) {
                    return
                }
                if (enabled) {
                    // Keeps at most the first 100 characters; shorter URLs are stored unchanged.
                    timer.reason = audioUrl.take(100)
                }
                val currentIndex = visibility.currentIndex
                // Any index past the last entry gives null; for example, with 3 entries and index
                // 3, finished is set and the index stays at 3.
                val nextUrl = queue.getOrNull(currentIndex.value) as String?
                if (nextUrl == null) {
                    // Queue exhausted
                    visibility.finished.value = true
                } else {
                    // The index moves before loading, so index 0 loads entry 0 and leaves 1 for
                    // the next call.
                    currentIndex.value = currentIndex.value + 1
                    player.loadSource(nextUrl)
                    timer.elapsedMillis = 0L
                    // When enabled, a false result from the isVisible callback pauses the new
                    // source right after loading; when disabled, it is never paused here.
                    if (enabled && !(completionCheck as () -> Boolean).invoke()) {
                        player.pause()
                    }
                }
            }
        }
    }
}
