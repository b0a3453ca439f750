package app.story.chrome

import app.dispatch2.FlowTableFilter
import app.music.util.FlowUtils
import app.preferences.AppPreferences
import app.preferences.SessionStoreAction

/** Stores a value together with today's date in the preferences' data store. */
class StoriesPreferenceStore(val preferences: AppPreferences) {

    /** The preferences' stored country code flow. */
    val settingsStore: FlowTableFilter = preferences.countryCodeStateFlow

    /**
     * Saves [iso3] together with today's date string. Blank values are ignored.
     */
    suspend fun storeValue(iso3: String) {
        // Blank codes return early, so an empty or whitespace value never replaces the stored code
        // or date.
        if (iso3.isBlank()) return
        // Date and code are written together in one action, so the date always reflects the last
        // save.
        FlowUtils.update(
            preferences.dataStore,
            SessionStoreAction(
                date = AppPreferences.todayDateString(),
                countryShortCode = iso3
            )
        )
    }
}
