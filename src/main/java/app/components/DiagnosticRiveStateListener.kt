package app.components

import android.util.Log
import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.LinearAnimationInstance
import app.rive.runtime.kotlin.core.PlayableInstance
import kotlin.jvm.internal.Ref

/**
 * Listener that [RiveViewFactory] registers on every view it makes: logs when the animation first
 * plays (time since creation, the resource label and behaviour tag), publishes each state-machine
 * state into [onStateChange] and the first finished linear animation into [onAnimationComplete].
 */
internal class DiagnosticRiveStateListener(
    private val startTime: Long,
    private val resourceDescription: String,
    private val lastStateIndex: Ref.IntRef,
    private val playStarted: Ref.BooleanRef,
    private val behaviorTag: String?,
    private val view: RiveAnimationView,
    private val onStateChange: MutableState<String?>,
    private val playCompleted: Ref.BooleanRef,
    private val onAnimationComplete: MutableState<String?>,
) : RiveFileController.Listener {

    override fun notifyPlay(animation: PlayableInstance) {
        if (playStarted.element) return
        playStarted.element = true
        Log.d(TAG, "play after ${System.currentTimeMillis() - startTime} ms: $resourceDescription ($behaviorTag)")
    }

    override fun notifyPause(animation: PlayableInstance) {
    }

    override fun notifyStop(animation: PlayableInstance) {
        // Only the first linear animation to finish counts as the animation's completion.
        if (playCompleted.element || animation !is LinearAnimationInstance) return
        playCompleted.element = true
        onAnimationComplete.value = animation.name
    }

    override fun notifyLoop(animation: PlayableInstance) {
    }

    override fun notifyStateChanged(stateMachineName: String, stateName: String) {
        lastStateIndex.element++
        onStateChange.value = stateName
        Log.d(TAG, "state ${lastStateIndex.element} $stateMachineName/$stateName: $resourceDescription (advancing ${view.controller.isAdvancing})")
    }

    private companion object {
        const val TAG = "RiveView"
    }
}
