/*
 * Applies a timestamp to one of several targets chosen by kind, casting data to the type that kind
 * needs. Kinds 0, 2 and 3 write into MutablePreferences, so they have to run inside a DataStore
 * edit block, as kind 0 of MqttBackgroundTask does. Kind 1 updates a scroll state in place, and
 * every other kind persists the playback queue with the timestamp.
 */
package app.mqtt

import androidx.datastore.preferences.core.MutablePreferences
import app.music.player.PlaybackController
import app.music.player.QueuePersistence
import app.preferences.AppPreferences.GARLAND_URL_KEY
import app.preferences.AppPreferences.GOD_AVATAR_POSITIONS_JSON_KEY
import app.preferences.AppPreferences.IS_THALI_LIT_KEY
import app.preferences.AppPreferences.LAST_MANDIR_RESET_MILLIS_KEY
import app.preferences.AppPreferences.MANDIR_TASKS_COMPLETED_SHEET_SHOWN_TODAY_KEY
import app.preferences.AppPreferences.MANDIR_TASK_COMPLETED_GOD_IDS_JSON_KEY
import app.preferences.AppPreferences.MANDIR_TASK_STREAK_SHEET_SHOWN_TODAY_KEY
import app.preferences.AppPreferences.THALI_ANIMATION_URL_KEY
import app.preferences.AppPreferences.THALI_URL_KEY
import app.state.ScrollStateHolder

class MqttTimestampTask(val kind: Int, val data: Any, val timestamp: Long) {
    fun run() {
        when (kind) {
            0 -> (data as MutablePreferences)[MqttMessageDeduplicator.latestMessageTsKey] =
                timestamp

            // The current position is passed back unchanged, so only the timestamp and the 1
            // change the state.
            1 -> (data as ScrollStateHolder).state.let { it.update(it.position, timestamp, 1) }

            2 -> (data as MutablePreferences)[LAST_MANDIR_RESET_MILLIS_KEY] = timestamp

            // Kind 3 marks the thali unlit, removes the stored URLs, avatar positions, completed
            // ids and today's sheet flags, then records timestamp as the reset time, as kind 2
            // does alone.
            3 -> (data as MutablePreferences).let { prefs ->
                prefs[IS_THALI_LIT_KEY] = false
                prefs.remove(THALI_URL_KEY)
                prefs.remove(THALI_ANIMATION_URL_KEY)
                prefs.remove(GARLAND_URL_KEY)
                prefs.remove(GOD_AVATAR_POSITIONS_JSON_KEY)
                prefs.remove(MANDIR_TASK_COMPLETED_GOD_IDS_JSON_KEY)
                prefs.remove(MANDIR_TASK_STREAK_SHEET_SHOWN_TODAY_KEY)
                prefs.remove(MANDIR_TASKS_COMPLETED_SHEET_SHOWN_TODAY_KEY)
                prefs[LAST_MANDIR_RESET_MILLIS_KEY] = timestamp
            }

            else -> QueuePersistence.persist((data as PlaybackController).appContext, timestamp)
        }
    }
}
