package app.search.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only title is required; every other field defaults to null when absent from the payload.
 */
@Serializable
data class StoreListItemDto(
    @SerialName("store_id") val storeId: String? = null,
    @SerialName("search_id") val searchId: String? = null,
    val title: String,
    @SerialName("sub_title") val subTitle: String? = null,
    @SerialName("short_description") val shortDescription: String? = null,
    val location: String? = null,
    @SerialName("service_type") val serviceType: String? = null,
    @SerialName("process_date") val processDate: String? = null,
    @SerialName("process_date_dm") val processDateDm: String? = null,
    @SerialName("cover_media") val coverMedia: CoverMediaDto? = null,
    val cta: CtaDto? = null,
) {
    companion object
}
