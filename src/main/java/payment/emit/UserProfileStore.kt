/*
 * Stores one JSON profile as a single string preference, encoding it on save and decoding it on
 * read.
 */
package payment.emit

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json
import androidx.datastore.preferences.core.stringPreferencesKey

class UserProfileStore(
    private val dataStore: DataStore<Preferences>,
    private val json: Json,
) {
    /**
     * Keeps the whole profile under one key, so each save replaces the earlier one.
     */
    private val profileKey = stringPreferencesKey("user_profile")

    /** The last saved profile, or null when none is kept or it no longer parses. */
    suspend fun getProfile(): JsonObject? {
        // Reads a single current snapshot instead of observing later changes.
        val text = dataStore.data.first()[profileKey] ?: return null
        return runCatching { json.decodeFromString(JsonObject.serializer(), text) }.getOrNull()
    }

    suspend fun saveProfile(profile: JsonObject) {
        dataStore.edit { it[profileKey] = json.encodeToString(JsonObject.serializer(), profile) }
    }
}
