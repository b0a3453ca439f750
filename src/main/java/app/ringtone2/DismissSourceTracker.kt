package app.ringtone2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Tells whether a sheet's dismissal came from the user: a hide the sheet proposes after the user
 * touched it (a drag down) counts as the user's.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DismissSourceTracker {
    private var touched = false

    var dismissedByUser = false
        private set

    fun onSheetValueChange(value: SheetValue): Boolean {
        if (value == SheetValue.Hidden) dismissedByUser = touched
        return true
    }

    suspend fun trackTouches(scope: PointerInputScope) = scope.awaitPointerEventScope {
        while (true) {
            if (awaitPointerEvent(PointerEventPass.Initial).changes.any { it.pressed }) touched = true
        }
    }
}
