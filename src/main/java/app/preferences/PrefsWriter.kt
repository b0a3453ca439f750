/*
 * Applies one preference edit to a MutablePreferences, so an instance can be passed wherever a
 * suspend edit block is expected, such as a DataStore edit call. The kind given at construction
 * picks the branch, and value supplies the data. Keys come from the injected AppPreferences,
 * except the JSON set key, which is read from its companion.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

// Preference edits selected by kind: 0 adds an id to a stored set, 1 and 2 set or clear a code, 3 stores a phone number.
class PrefsWriter(
    private val kind: Int,
    private val value: String?,
    private val prefKeys: AppPreferences,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        when (kind) {
            0 -> {
                val prefKey = AppPreferences.ORDER_NUDGE_REMINDER_SET_IDS_JSON_KEY
                // The stored JSON is parsed back into a set before value is added, and the whole
                // set is written back. A null value throws at value!!.
                val next = prefKeys.parseStringSet(editor[prefKey]) + value!!
                editor[prefKey] = Json.encodeToString(SetSerializer(String.serializer()), next)
            }
            1 -> {
                val prefKey = prefKeys.lastReferralUserCodeKey
                // Null or blank removes the key instead of storing an empty code; kind 2 follows
                // the same rule.
                if (!value.isNullOrBlank()) {
                    editor[prefKey] = value
                } else {
                    editor.remove(prefKey)
                }
            }
            2 -> {
                if (!value.isNullOrBlank()) {
                    editor[prefKeys.profileUserCodeKey] = value
                } else {
                    editor.remove(prefKeys.profileUserCodeKey)
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here. The country code is always overwritten
                // with this fixed string, and a null value throws.
                editor[prefKeys.countryCodeKey] = "91"
                editor[prefKeys.phoneNumberKey] = value!!
            }
        }
    }
}
