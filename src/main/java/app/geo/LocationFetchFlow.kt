/*
 * Emits LoadingState to the given collector, then the result of one service fetch picked by mode,
 * so a collector always sees the loading value before the fetched one.
 */
package app.geo

import kotlinx.coroutines.flow.FlowCollector
import app.ui6.LoadingState

class LocationFetchFlow(
    private val mode: Int,
    private val repository: LocationRepository,
    private val placeName: String,
    private val regionName: String
) {
    suspend fun collectInto(collector: FlowCollector<Any?>) {
        var state: Any? = LoadingState
        collector.emit(state)
        // Mode 0 takes the daily fetch; every other value, such as 1, takes the monthly one.
        state = if (mode == 0) {
            repository.service.fetchDailyLanvomex(
                placeName,
                regionName,
                77.209,
                28.6139
            )
        } else {
            repository.service.fetchMonthlyLanvomex(
                placeName,
                regionName,
                77.209,
                28.6139
            )
        }
        collector.emit(state)
    }
}
