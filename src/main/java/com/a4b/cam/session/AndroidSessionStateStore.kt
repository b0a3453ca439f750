/*
 * Persists session state in a private SharedPreferences file, storing each property under its own
 * key. Getters read straight from the preferences and fall back to null, 0 or false when a key is
 * absent. Setters write through an editor saved asynchronously with apply(). No value is held in
 * fields, so every read goes back to the preferences.
 */
package com.a4b.cam.session

import android.content.Context
import android.content.SharedPreferences

/**
 * Android implementation of [SessionStateStore] using SharedPreferences.
 *
 * @param context Application context for SharedPreferences access
 */
class AndroidSessionStateStore(context: Context) : SessionStateStore {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override var sessionId: String?
        get() = prefs.getString(KEY_SESSION_ID, null)
        set(id) {
            prefs.edit()
                .apply {
                    // A null id removes the key instead of storing null, so the getter then
                    // returns its null default.
                    if (id != null) putString(KEY_SESSION_ID, id) else remove(KEY_SESSION_ID)
                }
                .apply()
        }

    /**
     * An unset number reads as 0, so callers cannot tell "never stored" from a stored 0.
     */
    override var sessionNumber: Long
        get() = prefs.getLong(KEY_SESSION_NUMBER, 0L)
        set(number) {
            prefs.edit().putLong(KEY_SESSION_NUMBER, number).apply()
        }

    override var sessionStartTimestamp: Long
        get() = prefs.getLong(KEY_SESSION_START_TIMESTAMP, 0L)
        set(timestamp) {
            prefs.edit().putLong(KEY_SESSION_START_TIMESTAMP, timestamp).apply()
        }

    override var lastEventTimestamp: Long
        get() = prefs.getLong(KEY_LAST_EVENT_TIMESTAMP, 0L)
        set(timestamp) {
            prefs.edit().putLong(KEY_LAST_EVENT_TIMESTAMP, timestamp).apply()
        }

    /**
     * Unlike the other values, this flag is exposed as a getter/setter pair rather than a
     * property, and it reads false when unset.
     */
    override fun getIsAudioPlaying(): Boolean = prefs.getBoolean(KEY_IS_AUDIO_PLAYING, false)

    override fun setIsAudioPlaying(playing: Boolean) {
        prefs.edit().putBoolean(KEY_IS_AUDIO_PLAYING, playing).apply()
    }

    override var lastForegroundTimestamp: Long
        get() =
        prefs.getLong(KEY_LAST_FOREGROUND_TIMESTAMP, 0L)
        set(timestamp) {
            prefs.edit().putLong(KEY_LAST_FOREGROUND_TIMESTAMP, timestamp).apply()
        }

    override var lastPlaybackHeartbeatTimestamp: Long
        get() =
        prefs.getLong(KEY_LAST_PLAYBACK_HEARTBEAT_TIMESTAMP, 0L)
        set(timestamp) {
            prefs.edit().putLong(KEY_LAST_PLAYBACK_HEARTBEAT_TIMESTAMP, timestamp).apply()
        }

    override fun clear() {
        // Removes every entry in this preferences file, so each getter then returns its default.
        prefs.edit().clear().apply()
    }

    private companion object {
        /**
         * Renaming this file name or any key below leaves previously stored values unread.
         */
        const val PREFS_NAME = "cam_session_state"
        const val KEY_SESSION_ID = "session_id"
        const val KEY_SESSION_NUMBER = "session_number"
        const val KEY_SESSION_START_TIMESTAMP = "session_start_timestamp"
        const val KEY_LAST_EVENT_TIMESTAMP = "last_event_timestamp"
        const val KEY_IS_AUDIO_PLAYING = "is_audio_playing"
        const val KEY_LAST_FOREGROUND_TIMESTAMP = "last_foreground_timestamp"
        const val KEY_LAST_PLAYBACK_HEARTBEAT_TIMESTAMP = "last_playback_heartbeat_timestamp"
    }
}
