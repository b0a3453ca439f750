/*
 * Holds one card as decoded from JSON, with snake_case keys mapped through SerialName. Every field
 * has a default, so an absent key decodes to an empty type, an empty map or null. Nested parts
 * stay untyped JSON trees.
 */
package app.payload2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class GenericSduiRawCard(
    val type: String = "",
    val payload: JsonElement? = null,
    @SerialName("meta_data") val metaData: Map<String, JsonElement> = emptyMap(),
    @SerialName("selected_image_url") val selectedImageUrl: String? = null,
    @SerialName("carousel_data") val carouselData: JsonElement? = null,
    @SerialName("additional_info_v2") val additionalInfoV2: JsonElement? = null,
    val cta: JsonElement? = null,
    val recommended: Boolean? = null,
    val bestseller: Boolean? = null,
    @SerialName("show_additional_info") val showAdditionalInfo: Boolean? = null,
)
