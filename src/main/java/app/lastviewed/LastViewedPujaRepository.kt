/*
 * Keeps the last viewed puja in a state flow backed by preference storage. Construction starts a
 * background restore through the loader. Saving sets the flow at once, then writes the same values
 * on an IO coroutine.
 */
package app.lastviewed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LastViewedPujaRepository(internal val dataStore: DataStore<Preferences>) {

    internal val _state = MutableStateFlow<LastViewedPuja?>(null)
    val state: StateFlow<LastViewedPuja?> = _state.asStateFlow()

    /**
     * The restore runs asynchronously, so the state reads null until it finishes or a save happens
     * first.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            LastViewedPujaLoader.restore(this@LastViewedPujaRepository)
        }
    }

    fun saveLastViewedPuja(puja: LastViewedPuja) {
        _state.update { puja }

        // All four keys are written in one edit, so a later restore reads them as one set.
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit { prefs ->
                prefs[storeIdKey] = puja.storeId
                prefs[titleKey] = puja.title
                prefs[imageUrlKey] = puja.imageUrl
                prefs[deeplinkKey] = puja.deeplink
            }
        }
    }

    companion object {
        /**
         * The loader reads these same keys, so renaming one leaves values stored under the old
         * name unread.
         */
        val storeIdKey = stringPreferencesKey("last_viewed_puja_store_id")
        val titleKey = stringPreferencesKey("last_viewed_puja_title")
        val imageUrlKey = stringPreferencesKey("last_viewed_puja_image_url")
        val deeplinkKey = stringPreferencesKey("last_viewed_puja_deeplink")
    }
}
