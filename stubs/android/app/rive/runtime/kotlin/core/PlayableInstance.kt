// Stand-in for rive-android (its only served version pulls a BOM the registry does not serve): only the members this app calls; no native runtime, so nothing is drawn.
package app.rive.runtime.kotlin.core

interface PlayableInstance

class LinearAnimationInstance : PlayableInstance {
    val name: String = ""
    val effectiveDurationInSeconds: Float = 0f
    val fps: Int = 60
    val loop: Loop = Loop.AUTO
}
