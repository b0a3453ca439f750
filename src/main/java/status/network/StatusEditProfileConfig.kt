/*
 * Describes the Status edit-profile screen as serializable data: optional texts and header media,
 * plus an ordered list of field definitions searchable by id.
 */
package status.network

import app.components.MediaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * UI configuration for the Status "Edit Profile" screen.
 */
@Serializable
@SerialName("com.fennevia.features.status.network.StatusEditProfileConfig")
data class StatusEditProfileConfig(
    @SerialName("title") val title: String? = null,
    @SerialName("skip_text") val skipText: String? = null,
    @SerialName("header_media") val headerMedia: MediaComponent? = null,
    @SerialName("photo_label") val photoLabel: String? = null,
    @SerialName("fields") val fields: List<StatusEditProfileFieldDef> = emptyList(),
    @SerialName("cta_text") val ctaText: String? = null,
) {
    /**
     * Linear scan; with duplicate ids only the first match is returned, and null when none match.
     */
    fun findField(id: String): StatusEditProfileFieldDef? = fields.firstOrNull { it.id == id }
}
