/*
 * Serializable update-prompt settings with snake_case keys.
 */
package app.ui6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key missing from the input takes its default, so an empty object gives update type NONE and
 * version code 0.
 */
@Serializable
@SerialName("com.fennevia.common.utils.AppUpdateConfig")
data class AppUpdateConfig(
    @SerialName("update_title") val updateTitle: String = "New Update Available",
    @SerialName("update_message") val updateMessage: String = "We've made some improvements. Update to get the latest features.",
    @SerialName("update_type") val updateType: String = "NONE",
    @SerialName("latest_version_code") val latestVersionCode: Int = 0
)
