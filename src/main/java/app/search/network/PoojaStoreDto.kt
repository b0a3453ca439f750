/*
 * Maps a store entry from snake_case keys such as store_id, pooja_specificity and cover_media onto
 * camelCase properties. Only title is required. Every other field defaults to null when its key is
 * absent, and the plugin-generated serializer handles the conversion.
 */
package app.search.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoojaStoreDto(
    val id: String? = null,
    @SerialName("store_id") val storeId: String? = null,
    @SerialName("search_id") val searchId: String? = null,
    val title: String,
    @SerialName("sub_title") val subTitle: String? = null,
    @SerialName("pooja_specificity") val poojaSpecificity: String? = null,
    val location: String? = null,
    @SerialName("process_date") val processDate: String? = null,
    @SerialName("cover_media") val coverMedia: CoverMediaDto? = null,
    val cta: CtaDto? = null,
) {
    companion object
}
