package app.actions4

import androidx.compose.runtime.MutableState as MutableState2
import app.gesture2.AutoplayChecker

suspend fun toggleBusy(source: AutoplayChecker, busyFlag: MutableState2<Boolean>) {
    // busyFlag is true while check() runs and is cleared only after check() returns.
    busyFlag.value = true
    source.check()
    busyFlag.value = false
}
