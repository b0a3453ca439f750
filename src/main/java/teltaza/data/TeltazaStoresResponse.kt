/*
 * Top-level stores page response. Missing keys fall back to a default TeltazaServicesData,
 * isLastPage true and null counts, so a bare object reads as a final page.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeltazaStoresResponse(
    val data: TeltazaServicesData = TeltazaServicesData(),
    @SerialName("is_last_page") val isLastPage: Boolean = true,
    @SerialName("next_yoda_count") val nextYodaCount: Int? = null,
    @SerialName("next_hermes_count") val nextHermesCount: Int? = null,
)
