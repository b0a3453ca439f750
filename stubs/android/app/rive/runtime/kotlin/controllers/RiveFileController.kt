// Stand-in for rive-android (its only served version pulls a BOM the registry does not serve): only the members this app calls; no native runtime, so nothing is drawn.
package app.rive.runtime.kotlin.controllers

import app.rive.runtime.kotlin.core.Artboard
import app.rive.runtime.kotlin.core.PlayableInstance

class RiveFileController {
    // No file is loaded by the stand-in, so there is no artboard and nothing advances.
    var activeArtboard: Artboard? = null
    val isAdvancing: Boolean get() = false

    private val listeners = mutableSetOf<Listener>()

    fun registerListener(listener: Listener) {
        listeners.add(listener)
    }

    interface Listener {
        fun notifyPlay(animation: PlayableInstance)
        fun notifyPause(animation: PlayableInstance)
        fun notifyStop(animation: PlayableInstance)
        fun notifyLoop(animation: PlayableInstance)
        fun notifyStateChanged(stateMachineName: String, stateName: String)
        fun notifyAdvance(elapsed: Float) {}
    }
}
