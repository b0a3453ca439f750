/*
 * Marks the flag busy while a press lasts, and clears it on release or cancellation.
 */
package app.actions4

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.PressGestureScope

suspend fun toggleBusy(source: PressGestureScope, busyFlag: MutableState<Boolean>) {
    busyFlag.value = true
    source.tryAwaitRelease()
    busyFlag.value = false
}
