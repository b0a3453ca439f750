/*
 * Holds the backend's prompt decision and content. Every field has a default, so a reply missing
 * keys decodes to no prompt, with no text and no media.
 */
package app.mandir.sync

import app.components.MediaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.notifications.network.NotificationPermissionPromptResponse")
data class NotificationPermissionPromptResponse(
    @SerialName("show_prompt") val showPrompt: Boolean = false,
    val title: String? = null,
    val subtitle: String? = null,
    val media: MediaComponent? = null,
    @SerialName("cta_text") val ctaText: String? = null,
)
