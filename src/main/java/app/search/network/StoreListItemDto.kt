package app.search.network

import kotlinx.serialization.Serializable

/**
 * Only title is required; every other field defaults to null when absent from the payload.
 */
@Serializable
data class StoreListItemDto(
    val storeId: String? = null,
    val searchId: String? = null,
    val title: String,
    val subTitle: String? = null,
    val shortDescription: String? = null,
    val location: String? = null,
    val serviceType: String? = null,
    val processDate: String? = null,
    val processDateDm: String? = null,
    val coverMedia: CoverMediaDto? = null,
    val cta: CtaDto? = null,
) {
    companion object
}
