// Stand-in for rive-android (its only served version pulls a BOM the registry does not serve): only the members this app calls; no native runtime, so nothing is drawn.
package app.rive.runtime.kotlin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.File
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.LinearAnimationInstance
import app.rive.runtime.kotlin.core.Loop

// The real view renders the file on a TextureView; the stand-in is a plain empty view with its controller.
open class RiveAnimationView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val controller: RiveFileController = RiveFileController()

    // Nothing plays without the native runtime.
    val playingAnimations: HashSet<LinearAnimationInstance> = HashSet()

    fun registerListener(listener: RiveFileController.Listener) {
        controller.registerListener(listener)
    }

    // The real view builds the artboard from the file; the stand-in only keeps the file.
    private var loadedFile: File? = null

    fun setRiveFile(
        file: File,
        artboardName: String? = null,
        animationName: String? = null,
        stateMachineName: String? = null,
        autoplay: Boolean = true,
        autoBind: Boolean = false,
        fit: Fit = Fit.CONTAIN,
        loop: Loop = Loop.AUTO,
    ) {
        loadedFile = file
    }

    // The real builder loads the resource (a raw id, a URL or bytes) into the view it builds.
    class Builder(private val context: Context) {
        private var resource: Any? = null
        fun setResource(resource: Any) = apply { this.resource = resource }
        fun setFit(fit: Fit) = apply {}
        fun setLoop(loop: Loop) = apply {}
        fun setArtboardName(name: String) = apply {}
        fun setStateMachineName(name: String) = apply {}
        fun setAnimationName(name: String) = apply {}
        fun setAutoBind(autoBind: Boolean) = apply {}
        fun build(): RiveAnimationView = RiveAnimationView(context).also { view ->
            (resource as? ByteArray)?.let { view.setRiveFile(File(it)) }
        }
    }
}
