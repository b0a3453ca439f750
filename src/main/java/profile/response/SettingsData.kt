/*
 * Serializable wrapper whose settings list defaults to empty when the key is absent.
 */
package profile.response

import kotlinx.serialization.Serializable

@Serializable
data class SettingsData(
    val settings: List<GroupedSetting> = emptyList(),
)
