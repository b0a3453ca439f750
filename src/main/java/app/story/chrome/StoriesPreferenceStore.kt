package app.story.chrome

import androidx.datastore.preferences.core.edit
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Keeps the ids of the stories viewed today in the preferences' data store. */
class StoriesPreferenceStore(val preferences: AppPreferences) {

    /** The ids viewed today; empty when the stored set is from another day (MappingFlowCollector 15). */
    val settingsStore: Flow<Set<String>> = preferences.dataStore.data.map { prefs ->
        if (prefs[AppPreferences.LANVOMEX_VIEWED_STORIES_DATE_KEY] == AppPreferences.todayDateString())
            prefs[AppPreferences.LANVOMEX_VIEWED_STORIES_KEY] ?: emptySet()
        else emptySet()
    }

    /**
     * Adds [storyId] to today's viewed set (SessionStoreAction 0). Blank values are ignored.
     */
    suspend fun storeValue(storyId: String) {
        // Blank ids return early, so an empty or whitespace value is never recorded.
        if (storyId.isBlank()) return
        val today = AppPreferences.todayDateString()
        preferences.dataStore.edit { store ->
            // A stored date other than today discards the old set, so the list restarts each day.
            val previous = if (store[AppPreferences.LANVOMEX_VIEWED_STORIES_DATE_KEY] == today)
                store[AppPreferences.LANVOMEX_VIEWED_STORIES_KEY] ?: emptySet() else emptySet()
            store[AppPreferences.LANVOMEX_VIEWED_STORIES_DATE_KEY] = today
            store[AppPreferences.LANVOMEX_VIEWED_STORIES_KEY] = previous + storyId
        }
    }
}
