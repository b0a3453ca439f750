// Stand-in for rive-android (its only served version pulls a BOM the registry does not serve): only the members this app calls; no native runtime, so nothing is drawn.
package app.rive.runtime.kotlin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.LinearAnimationInstance

// The real view renders the file on a TextureView; the stand-in is a plain empty view with its controller.
open class RiveAnimationView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val controller: RiveFileController = RiveFileController()

    // Nothing plays without the native runtime.
    val playingAnimations: HashSet<LinearAnimationInstance> = HashSet()

    fun registerListener(listener: RiveFileController.Listener) {
        controller.registerListener(listener)
    }
}
