/*
 * Serializable request body whose keys are written in snake_case.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * product_ids and only_deliverable have no defaults and must be supplied. service_type and page
 * fall back to fixed strings, and the rest fall back to null.
 */
@Serializable
data class TeltazaRecommendationsRequest(
    @SerialName("product_ids") val productIds: List<String>,
    @SerialName("service_ff_type") val serviceFfType: String? = null,
    @SerialName("service_type") val serviceType: String = "offerings",
    val page: String = "product_list_page",
    @SerialName("only_deliverable") val onlyDeliverable: Boolean,
    @SerialName("sku_items") val skuItems: List<String>? = null,
)
