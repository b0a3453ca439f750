package wallpaper2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Keeps an in-memory copy of liked wallpaper ids and extra set counts, refreshed from DataStore.
 */
class WallpaperPrefs(
    private val dataStore: DataStore<Preferences>,
) {
    companion object {
        val LIKED_IDS_KEY = stringSetPreferencesKey("wallpaper_liked_ids")
        val EXTRA_SET_COUNTS_KEY = stringPreferencesKey("wallpaper_extra_set_counts_json")
    }

    /**
     * Collection runs on the IO dispatcher for the lifetime of this object; nothing here cancels
     * the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Starts empty, so readers see no liked ids until the first DataStore emission arrives.
     */
    private val likedIdsState = MutableStateFlow<Set<String>>(emptySet())

    val likedIdsFlow: StateFlow<Set<String>> = likedIdsState.asStateFlow()

    /**
     * The title of the wallpaper list the user opened a wallpaper from; the detail screen keeps it
     * only when it was opened from a wallpaper list. Held in memory, null until a list sets it.
     */
    @Volatile
    var activeTitle: String? = null

    private val extraSetCountsState = MutableStateFlow<Map<String, Int>>(emptyMap())

    val extraSetCountsFlow: StateFlow<Map<String, Int>> = extraSetCountsState.asStateFlow()

    init {
        // Every DataStore update replaces both flows, so a removed key resets its flow to empty.
        scope.launch {
            // Mirror DataStore changes into the state flows
            dataStore.data.collect { prefs ->
                likedIdsState.value = prefs[LIKED_IDS_KEY] ?: emptySet()
                extraSetCountsState.value = decodeCountMap(prefs[EXTRA_SET_COUNTS_KEY])
            }
        }
    }

    /**
     * Counts one more set of the wallpaper [key]; the detail screen adds these to the loaded set
     * count. Written to DataStore, which then updates [extraSetCountsFlow].
     */
    fun trackDownloadEvent(key: String) {
        scope.launch {
            dataStore.edit { prefs ->
                val counts = decodeCountMap(prefs[EXTRA_SET_COUNTS_KEY]).toMutableMap()
                counts[key] = (counts[key] ?: 0) + 1
                prefs[EXTRA_SET_COUNTS_KEY] = Json.encodeToString(MapSerializer(String.serializer(), Int.serializer()), counts)
            }
        }
    }

    /** Likes or unlikes the wallpaper [key]; written to DataStore, which then updates [likedIdsFlow]. */
    fun setLiked(key: String, liked: Boolean) {
        scope.launch {
            dataStore.edit { prefs ->
                val ids = prefs[LIKED_IDS_KEY] ?: emptySet()
                prefs[LIKED_IDS_KEY] = if (liked) ids + key else ids - key
            }
        }
    }

    // Malformed or blank JSON yields an empty map
    private fun decodeCountMap(
        encoded: String?,
    ): Map<String, Int> =
        if (encoded.isNullOrBlank()) {
            emptyMap()
        } else {
            // Any decoding failure, such as a non-integer value, falls back to an empty map
            // instead of throwing.
            runCatching {
                Json.decodeFromString(
                    MapSerializer(String.serializer(), Int.serializer()),
                    encoded,
                )
            }.getOrDefault(emptyMap())
        }
}
