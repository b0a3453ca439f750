package app.components

import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.PlayableInstance
import kotlin.jvm.internal.Ref

/**
 * Fires the optional view-model trigger on the first play and reports loops and
 * completion, either when the controller stops advancing or after an idle fallback.
 */
private class RiveStateListener(
    private val onLoop: MutableState<(() -> Unit)?>,
    private val stopped: Ref.BooleanRef,
    private val onStop: MutableState<(() -> Unit)?>,
    private val triggered: Ref.BooleanRef,
    private val triggerName: String?,
    private val advanceCount: Ref.IntRef,
    private val view: RiveAnimationView,
) : RiveFileController.Listener {

    /**
     * triggered is set only after a successful trigger. A missing view-model instance or an
     * exception leaves it false, so the trigger is retried on the next play.
     */
    override fun notifyPlay(animation: PlayableInstance) {
        // Disarm the idle counter on every play.
        advanceCount.element = -1
        if (!triggered.element) {
            if (triggerName != null) {
                try {
                    val viewModelInstance = view.controller.activeArtboard?.viewModelInstance
                    if (viewModelInstance != null) {
                        viewModelInstance.getTriggerProperty(triggerName).trigger()
                        triggered.element = true
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun notifyPause(animation: PlayableInstance) {
    }

    override fun notifyStateChanged(stateMachineName: String, stateName: String) {
        // Disarm the idle counter when the state machine changes state.
        advanceCount.element = -1
    }

    override fun notifyLoop(animation: PlayableInstance) {
        // The lambda is read from state on each call, so the latest one set is the one invoked.
        onLoop.value?.invoke()
    }

    override fun notifyStop(animation: PlayableInstance) {
        if (stopped.element) return
        // Only a linear animation stopping arms the counter. Other playable instances are ignored.
        if (animation::class.simpleName != "LinearAnimationInstance") return
        // A linear animation stopped: start counting idle frames.
        advanceCount.element = 0
    }

    /**
     * stopped is set before onStop runs on both paths, so onStop fires at most once per listener.
     */
    override fun notifyAdvance(elapsed: Float) {
        if (stopped.element) return

        // If isAdvancing throws, the controller is treated as still advancing and only the
        // fallback counter can stop it.
        var isReported = true
        try {
            isReported = view.controller.isAdvancing
        } catch (_: Exception) { }
        if (!isReported) {
            // The controller reports that it stopped advancing.
            stopped.element = true
            onStop.value?.invoke()
            return
        }

        // Fallback: once the counter is armed, after 3 advances stop,
        // but only when no animations are playing.
        if (advanceCount.element >= 0) {
            // The counter starts at 0 on stop, so the check first passes on the third advance,
            // when the count is 3.
            advanceCount.element++
            if (advanceCount.element >= 3) {
                // A failed read counts as nothing playing, which ends the animation.
                val playing = try { view.playingAnimations.size } catch (_: Exception) { 0 }
                if (playing == 0) {
                    stopped.element = true
                    onStop.value?.invoke()
                } else {
                    // Animations still playing: disarm the counter
                    advanceCount.element = -1
                }
            }
        }
    }
}
