/*
 * Serializable description of a media item. Every field is optional and null by default, and the
 * key content_description maps to contentDescription.
 */
package app.components

import app.components2.Inset as Membership
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaComponent(
    val type: String? = null,
    val url: String? = null,
    val style: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    val gravity: String? = null,
    val border: BorderComponent? = null,
    val inset: Membership? = null,
    val thumbnail: String? = null,
    @SerialName("content_description")
    val contentDescription: String? = null,
)
