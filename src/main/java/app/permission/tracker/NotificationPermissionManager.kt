/*
 * Keeps the app's own record of the notification permission in DataStore preferences: a state
 * string, how many times it was denied, when it was last denied and last prompted, and how often
 * the permission sheet was shown. Each read takes the first snapshot of the preferences flow, and
 * each write goes through one atomic edit. Callers report grants, denials and sheet showings
 * through the mutation methods. The status and settings-prompt queries then combine that record
 * with the live system check.
 */
package app.permission.tracker

import android.content.Context
import android.os.Build
import kotlinx.coroutines.flow.first
import androidx.datastore.preferences.core.edit
import androidx.datastore.core.DataStore
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class NotificationPermissionManager(
    private val context: Context,
    private val dataStore: DataStore<Preferences>
) {
    companion object {
        /**
         * Number of denials needed before shouldShowSettingsPrompt returns true.
         */
        private const val NOTIF_DENY_COUNT_MAX = 2
    }

    private val permissionStateKey = stringPreferencesKey("notification_permission_state")
    private val denyCountKey       = intPreferencesKey("notification_deny_count")
    private val lastDenyTimestampKey = longPreferencesKey("notification_last_deny_timestamp")
    private val lastPromptTimestampKey = longPreferencesKey("notification_last_prompt_timestamp")
    private val sheetShownCountKey = intPreferencesKey("notification_sheet_shown_count")

    private val preferencesFlow = dataStore.data

    private suspend fun currentPreferences() = dataStore.data.first()

    suspend fun getDenyCount(): Int = currentPreferences()[denyCountKey] ?: 0

    suspend fun getLastPromptTimestamp(): Long = currentPreferences()[lastPromptTimestampKey] ?: 0L

    suspend fun getPermissionStatusString(): String {
        val storedState = currentPreferences()[permissionStateKey]

        // The live system grant always wins over the stored state. Otherwise a missing or
        // "NOT_DETERMINED" record reads as not yet asked. Any other stored value reads as
        // "denied", including "GRANTED" when the system no longer reports the permission.
        val status = if (hasNotificationPermission()) "granted"
        else if (storedState == null || storedState == "NOT_DETERMINED") "not_determined"
        else "denied"

        val message = "[Manager] getPermissionStatusString() = $status (storedState=$storedState)"
        return status
    }

    suspend fun getSheetShownCount(): Int = currentPreferences()[sheetShownCountKey] ?: 0

    // ─── System permission check ───────────────────────────────────────────────

    fun hasNotificationPermission(): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, notifications
        // need no grant, so this reports true.
        return if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(
                context, "android.permission.POST_NOTIFICATIONS"
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        } else true
    }

    // ─── State mutations ───────────────────────────────────────────────────────

    suspend fun recordPermissionDenial() {
        val currentCount = currentPreferences()[denyCountKey] ?: 0
        val newCount = currentCount + 1
        val message = "[Manager] state → DENIED | denyCount=$newCount"

        dataStore.edit { prefs ->
            prefs[permissionStateKey] = "DENIED"
            // The count is re-read inside the edit block, so the increment works on the latest
            // stored value and two concurrent denials each add one.
            prefs[denyCountKey] = (prefs[denyCountKey] ?: 0) + 1
            prefs[lastDenyTimestampKey] = System.currentTimeMillis()
        }
    }

    suspend fun updatePermissionStateIfGranted() {
        dataStore.edit { prefs ->
            prefs[permissionStateKey] = "GRANTED"
        }
    }

    /** The permission sheet was shown: its time (in seconds, unlike the denial's) and one more showing. */
    suspend fun recordSheetShown() {
        dataStore.edit { prefs ->
            prefs[lastPromptTimestampKey] = System.currentTimeMillis() / 1000
            prefs[sheetShownCountKey] = (prefs[sheetShownCountKey] ?: 0) + 1
        }
    }

    suspend fun shouldShowSettingsPrompt(): Boolean {
        val denyCount = getDenyCount()

        // With the maximum at 2, a count of 0 or 1 gives false and a count of 2 or more gives
        // true.
        return denyCount >= NOTIF_DENY_COUNT_MAX
    }
}
