package app.search.network

import kotlinx.serialization.Serializable

/**
 * Only title is required; all other fields are nullable and default to null.
 */
@Serializable
data class PoojaStoreDto(
    val id: String? = null,
    val storeId: String? = null,
    val searchId: String? = null,
    val title: String,
    val subTitle: String? = null,
    val poojaSpecificity: String? = null,
    val location: String? = null,
    val processDate: String? = null,
    val coverMedia: CoverMediaDto? = null,
    val cta: CtaDto? = null,
) {
    companion object
}
