/*
 * Factory that builds the Android view tree for a Rive animation from a Context. It picks a loop
 * mode from autoplay, then creates a RiveAnimationView either from a preloaded File or through the
 * Builder using the raw resource. It attaches a DiagnosticRiveStateListener that shares mutable
 * Ref boxes and the state holders for state changes and completion. It wraps the view in a
 * RiveContainerView that forwards errors to onError. Transparent views get an extra pass-through
 * parent, while opaque ones get a touch interceptor. Any failure during construction is reported
 * to Crashlytics and onError, and an empty View is returned instead.
 */
package app.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.File
import app.rive.runtime.kotlin.core.Loop
import kotlin.jvm.internal.Ref
import com.google.firebase.crashlytics.FirebaseCrashlytics

class RiveViewFactory(private val autoplay: Boolean?, private val riveFile: File?, private val resource: Any, private val fit: SparkleFit, private val artboardName: String?, private val stateMachineName: String?, private val animationName: String?, private val dataBindingViewModelInstanceName: String?, private val behaviorTag: String?, private val isTransparent: Boolean, private val onError: MutableState<(Throwable) -> Unit>, private val onStateChange: MutableState<String?>, private val onAnimationComplete: MutableState<String?>) : Function1<Context, View> {
    /**
     * Always returns a view, even when construction throws.
     */
    override fun invoke(context: Context): View {
        // Null autoplay maps to Loop.AUTO.
        val loopMode = when (autoplay) {
            true -> Loop.LOOP
            false -> Loop.ONESHOT
            else -> Loop.AUTO
        }

        return try {
            val riveFit = fit.toTatvaFit()
            // The preloaded-file path always passes autoplay = true and a loop mode; the Builder
            // path sets the loop only when autoplay is non-null, leaving the Builder default
            // otherwise.
            val nativeView = if (riveFile != null) {
                RiveAnimationView(context).apply {
                    // Auto-binding turns on whenever a view model instance name is given, but the
                    // name itself is not passed.
                    setRiveFile(riveFile, artboardName = artboardName, animationName = animationName, stateMachineName = stateMachineName, autoplay = true, autoBind = dataBindingViewModelInstanceName != null, fit = riveFit.value, loop = loopMode)
                }
            } else {
                val builder = RiveAnimationView.Builder(context).setResource(resource).setFit(riveFit.value)
                if (autoplay != null) {
                    builder.setLoop(loopMode)
                }
                if (artboardName != null) {
                    builder.setArtboardName(artboardName)
                }
                if (stateMachineName != null) {
                    builder.setStateMachineName(stateMachineName)
                }
                if (animationName != null) {
                    builder.setAnimationName(animationName)
                }
                if (dataBindingViewModelInstanceName != null) {
                    builder.setAutoBind(true)
                }
                builder.build()
            }
            // Ref boxes give the listener mutable flags and counters that persist across its
            // callbacks.
            val playStarted = Ref.BooleanRef()
            val startTime = System.currentTimeMillis()
            // Short label for the listener; for example, a 1200-byte array becomes "bytes(1200)",
            // strings are cut to 50 characters and other values to 30.
            val resourceDescription = when (resource) {
                is ByteArray -> "bytes(${resource.size})"
                is String -> resource.take(50)
                else -> resource.toString().take(30)
            }
            val playCompleted = Ref.BooleanRef()
            // Reads artboard and animation metadata; errors here are ignored.
            try {
                val activeArtboard = nativeView.controller.activeArtboard
                val animationNames = activeArtboard?.animationNames ?: emptyList()
                val stateMachineNames = activeArtboard?.stateMachineNames ?: emptyList()
                activeArtboard?.name
                // A separate try around each animation lets the remaining indices run when one of
                // them throws.
                animationNames.forEachIndexed { index, _ ->
                    try {
                        val instance = activeArtboard?.animation(index)
                        if (instance != null) {
                            instance.name
                            instance.effectiveDurationInSeconds
                            instance.fps
                            instance.loop
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                }
            } catch (e: Exception) {
                e.message
            }
            val lastStateIndex = Ref.IntRef()
            // Starts at -1 before the listener updates it.
            lastStateIndex.element = -1
            nativeView.registerListener(DiagnosticRiveStateListener(startTime, resourceDescription, lastStateIndex, playStarted, behaviorTag, nativeView, onStateChange, playCompleted, onAnimationComplete))
            // Reads onError.value when an error occurs, so a lambda replaced after creation is
            // still the one called.
            val riveWrapper = RiveContainerView(context) { error: Throwable -> onError.value(error) }
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Both branches fill the parent with MATCH_PARENT; only the opaque branch installs
            // ParentTouchInterceptor.
            if (isTransparent) {
                val parent = PassThroughFrameLayout(context)
                riveWrapper.addView(nativeView, layoutParams)
                parent.addView(riveWrapper, layoutParams)
                parent
            } else {
                riveWrapper.addView(nativeView, layoutParams)
                riveWrapper.setOnTouchListener(ParentTouchInterceptor())
                riveWrapper
            }
        } catch (throwable: Throwable) {
            val exception = Exception("Failed to create RiveAnimationView", throwable)
            val crashContext = mapOf("context" to "rive_view_creation_failed")
            // The custom key is set before recordException so it is attached to this report.
            crashContext.forEach { (key, value) -> FirebaseCrashlytics.getInstance().setCustomKey(key, value) }
            FirebaseCrashlytics.getInstance().recordException(exception)
            // The callers' error handler gets the same wrapped exception that was reported.
            onError.value(exception)
            // A blank placeholder keeps the caller's view tree valid after a failure.
            View(context)
        }
    }
}
