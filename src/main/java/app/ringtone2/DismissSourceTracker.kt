package app.ringtone2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

/**
 * Tells whether a sheet's dismissal came from the user: a hide the sheet proposes after the user
 * touched it (a drag down) counts as the user's.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DismissSourceTracker {
    private var touched = false
    private var travel = 0f

    var dismissedByUser = false
        private set

    fun onSheetValueChange(value: SheetValue): Boolean {
        if (value == SheetValue.Hidden) dismissedByUser = touched
        touched = false
        return true
    }

    suspend fun trackTouches(scope: PointerInputScope) = scope.awaitPointerEventScope {
        while (true) {
            val changes = awaitPointerEvent(PointerEventPass.Initial).changes
            if (changes.any { it.changedToDownIgnoreConsumed() }) travel = 0f
            changes.filter { it.pressed }.forEach { travel += it.positionChangeIgnoreConsumed().getDistance() }
            if (travel > viewConfiguration.touchSlop) touched = true
        }
    }
}
