package app.calendar2

import androidx.lifecycle.ViewModel
import app.audio.HomeViewModel

/**
 * Resolves a city slug for the given coordinates and notifies the callback when one is found.
 */
class DateFetchLambda(
    private val owner: ViewModel,
    private val lat: Double,
    private val lng: Double,
    private val callback: Any,
    private val branch: Int,
) {
    /**
     * The branch value decides how both owner and callback are cast: 0 expects a CalendarViewModel
     * with a (String) -> Unit, any other value a HomeViewModel with a () -> Unit. A
     * mismatch throws ClassCastException.
     */
    suspend fun run() {
        when (branch) {
            0 -> {
                val vm = owner as CalendarViewModel
                val slug = vm.locationResolver.findCitySlugByCoordinates(lat, lng)
                // A null slug means no city matched, so the callback is never invoked.
                if (slug != null) {
                    vm.isSharing.value = true
                    (callback as (String) -> Unit).invoke(slug)
                }
            }
            else -> {
                val vm = owner as HomeViewModel
                val slug = vm.locationResolver.findCitySlugByCoordinates(lat, lng)
                if (slug != null) {
                    (callback as () -> Unit).invoke()
                }
            }
        }
    }
}
