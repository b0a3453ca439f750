package teltaza.data

import kotlinx.serialization.Serializable

/**
 * serviceFfType has no default, so it must always be passed, though null is allowed.
 */
@Serializable
data class TeltazaCartRequest(
    val storeId: String,
    val items: List<TeltazaCartItem>,
    val tipAmount: Int? = null,
    val isOptedForAutoTip: Boolean? = null,
    val serviceFfType: String?,
)
