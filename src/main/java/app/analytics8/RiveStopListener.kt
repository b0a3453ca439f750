/*
 * Adapts a RiveFileController listener to a single callback. Of the five events, only a stop runs
 * onStop, and a null onStop makes every event do nothing.
 */
package app.analytics8

import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.PlayableInstance

class RiveStopListener(
    val onStop: (() -> Unit)?
    ) : RiveFileController.Listener {
    override fun notifyPlay(animation: PlayableInstance) { /* ignore */ }
    override fun notifyPause(animation: PlayableInstance) { /* ignore */ }
    override fun notifyStop(animation: PlayableInstance) {
        // call the lambda when STOP happens
        onStop?.invoke()
    }
    override fun notifyLoop(animation: PlayableInstance) { /* ignore */ }
    override fun notifyStateChanged(stateMachineName: String, stateName: String) { /* ignore */ }
}
