/*
 * Packs ten small callbacks into one Function1, and variant picks which one runs. The target field
 * holds the object each branch casts and acts on. Each branch casts its argument to the type it
 * expects, so a mismatched argument or target throws a cast error. Branches 8 and 9 return a
 * Boolean telling whether the key event was handled, branch 2 always throws, and every other
 * branch returns Unit.
 */
package app.ui

import android.view.KeyEvent
import app.compose.lambdas.Coordinates
import app.compose.lambdas.CoordinatesUtils
import app.compose4.CancellableHandle
import app.compose4.MutableState2
import androidx.compose.runtime.State
import app.graphics2.LayerScope
import app.graphics2.TransformMatrix
import app.keys.KeyCode
import app.keys.KeyEventUtils
import app.keys.KeyInput
import app.model.Selection
import app.motion.MotionSpecs
import app.pointer.PointerHandler
import app.shortcuts.Shortcuts
import app.tasks.CancellableJob
import app.tasks.DisposableTask
import app.tasks.JobHandle
import app.tasks.ResumableTask
import app.viewmodel.SelectionViewModel
import java.util.concurrent.CancellationException

public class ContextHolder(
    @JvmField public var target: Any?,
    @JvmField public val variant: Int,
) : Function1<Any?, Any?> {

    /**
     * The no-argument form selects branch 1 with a null target, so invoke only casts its argument
     * to Boolean and then does nothing.
     */
    public constructor() : this(null, 1)

    override fun invoke(o: Any?): Any? {
        return when (variant) {
            0 -> {
                val matrix = (o as TransformMatrix).values
                val coordinates = target as Coordinates
                // Only attached coordinates are transformed; when they are detached, nothing is
                // called and the matrix is left as it was passed in.
                if (coordinates.isAttached()) {
                    CoordinatesUtils.rootOf(coordinates).transformFrom(coordinates, matrix)
                }
                Unit
            }
            1 -> {
                val enabled = o as Boolean
                val handler = target as PointerHandler?
                if (handler != null) {
                    handler.enabled = enabled
                }
                Unit
            }
            2 -> {
                val error = o as Throwable
                // Always throws, keeping the incoming error as the cause and quoting target as the
                // database name in the message.
                throw IllegalStateException(
                    "Unable to open database '" + (target as String) +
                        "'. Was a proper path / name used in Room's database builder?",
                    error,
                )
            }
            3 -> {
                val scope = o as LayerScope
                val state = target as State<*>
                val easing = MotionSpecs.standardEasing
                // Both axes read the same state value, so the layer always scales uniformly.
                scope.setScaleX((state.value as Number).toFloat())
                scope.setScaleY((state.value as Number).toFloat())
                Unit
            }
            4 -> {
                val selection = o as Selection
                (target as SelectionViewModel).selection.value = selection
                Unit
            }
            5 -> {
                (target as DisposableTask).dispose()
                Unit
            }
            6 -> {
                val error = o as Throwable?
                if (error != null) {
                    val job: CancellableJob = target as JobHandle
                    job.cancel(CancellationException(error.message))
                }
                Unit
            }
            7 -> {
                (target as CancellableHandle).cancel()
                Unit
            }
            8 -> {
                var handled = false
                val event: KeyEvent = (o as KeyInput).nativeEvent
                // Fires only when the event type reports 1 and the key maps to BACK; the function
                // held in the state is then called with false and the event counts as handled.
                if (KeyEventUtils.type(event) == 1 && KeyCode.matches(KeyEventUtils.keyOf(event.keyCode), KeyCode.BACK)) {
                    ((target as MutableState2).value as Function1<Boolean, Any?>).invoke(false)
                    handled = true
                }
                handled
            }
            9 -> {
                var handled = false
                val event: KeyEvent = (o as KeyInput).nativeEvent
                if (KeyEventUtils.type(event) == 1) {
                    val keys = Shortcuts.confirmKeys
                    val key = KeyEventUtils.keyOf(event.keyCode)
                    // Any key in Shortcuts.confirmKeys runs the target action and marks the event
                    // handled; other keys fall through and return false.
                    if (keys.contains(KeyCode(key))) {
                        (target as Function0<*>).invoke()
                        handled = true
                    }
                }
                handled
            }
            else -> {
                // Every variant not matched above, including negative ones, resumes the held task
                // with a successful Unit result.
                val continuation = target as ResumableTask
                continuation.resumeWith(Result.success(Unit))
                Unit
            }
        }
    }
}
