/*
 * Serializable settings for the app update prompt, decoded from JSON, with defaults for absent
 * fields.
 */
package app.ui6

import kotlinx.serialization.Serializable

@Serializable
data class AppUpdateConfig(
    val updateTitle: String = "New Update Available",
    val updateMessage: String = "We've made some improvements. Update to get the latest features.",
    val updateType: String = "NONE",
    val latestVersionCode: Int = 0
)
