/*
 * One content item decoded by kotlinx.serialization: only id is required, title defaults to empty,
 * and the other fields, including nested ContentsMetadata, default to null.
 */
package app.api2

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.fennevia.features.ringtone.network.ContentsResponse")
data class ContentsResponse(
    val id: String,
    val title: String = "",
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("content_type") val contentType: String? = null,
    @SerialName("media_url") val mediaUrl: String? = null,
    val metadata: ContentsMetadata? = null,
) {

    companion object {}
}
