package app.actions4

import androidx.compose.runtime.MutableState as MutableState2
import androidx.compose.foundation.gestures.PressGestureScope as AutoplayChecker

suspend fun toggleBusy(source: AutoplayChecker, busyFlag: MutableState2<Boolean>) {
    // busyFlag is true while check() runs and is cleared only after check() returns.
    busyFlag.value = true
    source.tryAwaitRelease()
    busyFlag.value = false
}
