/*
 * Reads the persisted last-viewed puja from preferences into the repository's state flow, and can
 * wipe the whole preference store.
 */
package app.lastviewed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

object LastViewedPujaLoader {
    // Publishes the stored puja, if a store id was saved, to the repository's state.
    suspend fun restore(repository: LastViewedPujaRepository) {
        val before = repository._state.value
        val prefs = repository.dataStore.data.first()
        // A missing store id becomes blank, so nothing is published and the state keeps its
        // current value.
        val storeId = prefs[LastViewedPujaRepository.storeIdKey] ?: ""
        if (storeId.isNotBlank()) {
            val title = prefs[LastViewedPujaRepository.titleKey] ?: ""
            val imageUrl = prefs[LastViewedPujaRepository.imageUrlKey] ?: ""
            val deeplink = prefs[LastViewedPujaRepository.deeplinkKey] ?: ""
            // Publishes only if the state still equals the snapshot taken before the read, so a
            // puja saved meanwhile is not overwritten by older stored values.
            repository._state.compareAndSet(before, LastViewedPuja(storeId, title, imageUrl, deeplink))
        }
    }

    /**
     * Removes every key in this DataStore, not only the four puja keys.
     */
    suspend fun clear(dataStore: DataStore<Preferences>) {
        dataStore.edit { it.clear() }
    }
}
