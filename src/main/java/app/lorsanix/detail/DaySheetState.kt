/*
 * Four-string record that Saver can store in saved state and rebuild later.
 */
package app.lorsanix.detail

import androidx.compose.runtime.saveable.listSaver

data class DaySheetState(
    val key: String,
    val date: String,
    val entryPoint: String,
    val previousScreen: String?,
) {
    companion object {
        /**
         * Restore reads the save order back, so indexes 0–2 must be non-null and index 3 may be
         * null.
         */
        val Saver = listSaver<DaySheetState, String?>(
            save = { listOf(it.key, it.date, it.entryPoint, it.previousScreen) },
            restore = { DaySheetState(it[0] as String, it[1] as String, it[2] as String, it[3]) },
        )
    }
}
