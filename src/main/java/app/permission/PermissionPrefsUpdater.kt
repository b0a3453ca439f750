/*
 * Edits preferences to mark or clear the boolean blocked flag of each given permission type,
 * shaped as a suspending step on MutablePreferences.
 */
package app.permission

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.MutablePreferences

class PermissionPrefsUpdater(private val kind: Int, private val items: ArrayList<PermissionType>) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        when (kind) {
            // Kind 0 removes each key instead of writing false; every other kind writes true.
            0 -> {
                // clear
                for (t in items) {
                    prefs.remove(booleanPreferencesKey(t.blockedPref))
                }
            }
            else -> {
                // set flag
                for (t in items) {
                    prefs.set(booleanPreferencesKey(t.blockedPref), true)
                }
            }
        }
    }
}
