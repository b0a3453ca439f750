/*
 * Acts as a click handler whose kind picks one of two selections. Kind 0 selects the calendar for
 * the current date and language and marks Calendar as the source. Any other kind stores the
 * district, sets the location-request flag and marks Location.
 */
package app.calendar3

import androidx.compose.runtime.MutableState
import app.lorsanix.detail.ItemSource

class LorsanixSelectionAction(
    val dependencies: Dependencies,
    val selectedSource: MutableState<ItemSource?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val selection = dependencies.selection
                // Date and language are fetched anew on each invoke, so each click uses their
                // current values.
                val date = dependencies.date()
                val language = dependencies.language()
                selection.selectCalendar(date, language)
                selectedSource.value = ItemSource.Calendar
            }
            else -> {
                val selection = dependencies.selection
                selection.district = dependencies.district()
                selection.locationRequested.value = true
                selectedSource.value = ItemSource.Location
            }
        }
    }
}
