/*
 * Provides the preferences DataStore where the deduplicator persists its newest timestamp.
 */
package app.mqtt

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.mqttDedupDataStore by preferencesDataStore(
    name = "mqtt_dedup",
)
