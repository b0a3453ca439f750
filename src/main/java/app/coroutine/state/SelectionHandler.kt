/*
 * Follows one press at a time through pointer passes and turns it into a selection. A press start
 * in the Main pass records the first change in activePointerId and selects its node when enabled.
 * Releasing every pointer then clears the selection. A consumed change, or one that moves outside
 * the bounds widened toward the minimum touch target, cancels the press with
 * notifySelection(false). In the Final pass, a consumed change other than the tracked one cancels
 * it too, and onReset drops any tracked press.
 */
package app.coroutine.state

import android.view.KeyEvent
import app.pointer.ComposeHost
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import app.pointer.Record
import app.pointer.changedToUp
import app.pointer.isOutOfBounds
import gestures.isPressStart
import interaction.SplashAction
import node.LayoutNodeAccess
import node.LocalProvider
import platform.CompositionKey
import platform.DensityValue
import semantics.SemanticsConfig

open class SelectionHandler(
   action: SplashAction,
        listener: ListenerCallback,
        isEnabled: Boolean,
        isHidden: Boolean,
        label: String,
        config: SemanticsConfig,
        onDismiss: () -> Unit,
) : SelectionBase(
    action,
 listener,
  isEnabled,
       isHidden,
        label,
        config,
   onDismiss,
) {

     final override val hostOrNull: ComposeHost?
    get() = null

    /**
     * The press being followed, or null when idle; only a press start in the Main pass sets it.
     */
    var activePointerId: Record? = null

       final override fun onReset() {
     super.onReset()

        // notifySelection(false) runs only when a press was tracked, so resetting an idle handler
        // notifies nothing.
        if (activePointerId != null) {
            activePointerId = null
           notifySelection(false)
        }
   }

    /**
     * Preview never consumes a key, while onKeyAction clears the selection for any key.
     */
    final override fun onKeyPreview(event: KeyEvent): Boolean = false

    final override fun onKeyAction(event: KeyEvent) {
       onClearSelection()
    }

    final override fun onPointerEvent(
    event: PointerEvent,
     pass: PointerEventPass,
     bounds: Long,
    ) {
       // The base class handles every pass first; this class then acts only on the Main and Final
       // passes.
       super.onPointerEvent(event, pass, bounds)

       when (pass) {
            PointerEventPass.Main -> {
                val tracked = activePointerId
               if (tracked != null) {
                    // Only the first change is consumed when the press ends, even if several
                    // pointers went up.
                    if (event.changes.all { it.changedToUp() }) {
                  // Every pointer went up: finish the press
                      event.changes[0].consume()
                  // When disabled, nothing is selected or cleared, but tracking still stops.
                  if (enabled) {
                         selectNode(tracked.node, false)
                  onClearSelection()
                        }
                        activePointerId = null
                 return
          }
                 // Release the pointer if it became consumed or moved out of bound
            val minimumSize =
                       (LocalProvider.current(this, CompositionKey.viewConfiguration) as DensityValue)
                                    .minimumTouchTargetSize()
                    // minimumPxSize packs width and height as float bits, while bounds packs
                    // integer width and height.
                    val minimumPxSize = LayoutNodeAccess.nodeOf(this).density.toSize(minimumSize)
                    // Extra touch area around the bounds, half of what is missing to the minimum size
                    val horizontalPadding =
                        maxOf(0f, Float.fromBits((minimumPxSize shr 32).toInt()) - (bounds shr 32).toInt()) / 2f
                    val verticalPadding =
                        maxOf(0f, Float.fromBits((minimumPxSize and 0xffffffffL).toInt()) - (bounds and 0xffffffffL).toInt()) / 2f
                    val touchPadding = (horizontalPadding.toRawBits().toLong() shl 32) or
                        (verticalPadding.toRawBits().toLong() and 0xffffffffL)
                        if (event.changes.any { it.isConsumed || it.isOutOfBounds(bounds, touchPadding) }) {
                     activePointerId = null
                     notifySelection(false)
                        }
            } else if (event.isPressStart(true)) {
                        // The press is tracked even when disabled, so a later release or cancel
                        // still clears it.
                        val press = event.changes[0].also { it.consume() }
                     activePointerId = press
                       if (enabled) {
                           selectAndNotify(press.node, false)
                  }
                  }
            }
            PointerEventPass.Final -> {
                // Any consumed change other than the tracked one cancels the press.
                activePointerId?.let { tracked ->
                  if (event.changes.any { it.isConsumed && it != tracked }) {
                   activePointerId = null
                 notifySelection(false)
           }
         }
            }
   else -> Unit
   }
    }
}
