package app.ui3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

/** Location events the app keeps in its preferences store. */
sealed class AnalyticsEvent {
    /**
     * A district looked up for the user: from GPS ([locationSource] "gps") or a typed [query];
     * [fallbackReason] is set when no district slug matched and the default one stands in.
     */
    data class SearchQuery(
        val locationSource: String,
        val districtName: String,
        val districtSlug: String,
        val stateName: String,
        val query: String?,
        val fallbackReason: String?,
        val coordinates: Pair<Double, Double>?,
    ) : AnalyticsEvent()
}

/**
 * Records [event] in this preferences store: the last location lookup's fields, under
 * "location_search_" keys (a null field removes its key), for the location's later events to read.
 */
suspend fun DataStore<Preferences>.trackEvent(event: AnalyticsEvent) {
    when (event) {
        is AnalyticsEvent.SearchQuery -> edit { prefs ->
            val fields = mapOf(
                "source" to event.locationSource,
                "district_name" to event.districtName,
                "district_slug" to event.districtSlug,
                "state_name" to event.stateName,
                "query" to event.query,
                "fallback_reason" to event.fallbackReason,
                "coordinates" to event.coordinates?.let { "${it.first},${it.second}" },
            )
            for ((name, value) in fields) {
                val key = stringPreferencesKey("location_search_$name")
                if (value == null) prefs.remove(key) else prefs[key] = value
            }
        }
    }
}
