package teltaza.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Of the required fields, serviceType, storeId and items must be present; every other field falls
 * back to its default.
 */
@Serializable
data class PlaceOrderBody(
    val serviceType: String,
    val storeId: String,
    val items: List<TeltazaAddressFormItem>,
    val isOptedForDelivery: Boolean = false,
    val isPmDiscountApplied: Boolean = false,
    val isTipAmount: Int? = null,
    val isOptedForAutoTip: Boolean = false,
    val serviceFfType: String? = null,
    val currentEvent: TeltazaCurrentEvent? = null,
    val scheduleConfigs: JsonElement? = null,
)
