/*
 * Holds a call-to-action's text and action attributes, both optional, read and written through
 * CtaDtoSerializer.
 */
package app.search.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CtaDtoSerializer::class)
data class CtaDto(
    @SerialName("text") val text: String? = null,
    @SerialName("action_attr") val actionAttr: ActionAttrDto? = null
)
