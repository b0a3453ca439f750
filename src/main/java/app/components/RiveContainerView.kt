package app.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.errors.MalformedFileException

/**
 * A thin wrapper for [RiveAnimationView] that holds the view back until the container is attached
 * and suppresses exceptions thrown while adding it.
 */
class RiveContainerView(
    context: Context,
    private val onMalformedFile: (Throwable) -> Unit
) : FrameLayout(context) {

    /**
     * Held here rather than added while the container is detached; moved into the hierarchy by
     * onAttachedToWindow.
     */
    private var riveView: RiveAnimationView? = null
    private var layoutParams: ViewGroup.LayoutParams? = null

    /**
     * A RiveAnimationView is captured instead of added, so adding it happens only once the
     * container is attached; a later one replaces an earlier one not yet attached.
     */
    override fun addView(child: View?, layoutParams: ViewGroup.LayoutParams?) {
        if (child is RiveAnimationView) {
            riveView = child
            this.layoutParams = layoutParams
        } else {
            super.addView(child, layoutParams)
        }
    }

    /**
     * The captured view is cleared before the add, so a failed or repeated attach never retries
     * it.
     */
    override fun onAttachedToWindow() {
        val trap = onMalformedFile  // Copy trap to local
        super.onAttachedToWindow()
        riveView?.let {
            riveView = null
            try {
                super.addView(it, layoutParams)
                layoutParams = null
                requestLayout()
            } catch (e: MalformedFileException) {
                // Model is malformed. Abort.
                layoutParams = null
                // On failure all children are removed, including ones added normally, before the
                // callback runs.
                removeAllViews()
                trap.invoke(e)
            } catch (e: Exception) {
                e.message
                layoutParams = null
                removeAllViews()
                trap.invoke(e)
            }
        }
    }

}
