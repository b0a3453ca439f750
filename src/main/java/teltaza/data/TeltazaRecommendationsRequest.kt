package teltaza.data

import kotlinx.serialization.Serializable

/**
 * Only productIds and onlyDeliverable lack defaults, so callers must always supply both.
 */
@Serializable
data class TeltazaRecommendationsRequest(
    val productIds: List<String>,
    val serviceFfType: String? = null,
    val serviceType: String = "offerings",
    val page: String = "product_list_page",
    val onlyDeliverable: Boolean,
    val skuItems: List<String>? = null,
)
