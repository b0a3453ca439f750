package teltaza.data

import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to an empty data object and isLastPage true, so a bare response is
 * treated as a single final page.
 */
@Serializable
data class TeltazaStoresResponse(
    val data: TeltazaServicesData = TeltazaServicesData(),
    val isLastPage: Boolean = true,
    val nextYodaCount: Int? = null,
    val nextHermesCount: Int? = null
)
