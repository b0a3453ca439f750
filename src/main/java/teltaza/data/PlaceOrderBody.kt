/*
 * Request body for placing an order: service type, store ID and items are required, and every
 * other field defaults to false or null. Note that isTipAmount maps to the "tip_amount" key, and
 * scheduleConfigs is kept as a raw JsonElement.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Under kotlinx.serialization's usual rules, fields left at their defaults are omitted from the
 * output unless the format encodes defaults.
 */
@Serializable
data class PlaceOrderBody(
    @SerialName("service_type") val serviceType: String,
    @SerialName("store_id") val storeId: String,
    val items: List<TeltazaAddressFormItem>,
    @SerialName("is_opted_for_delivery") val isOptedForDelivery: Boolean = false,
    @SerialName("is_pm_discount_applied") val isPmDiscountApplied: Boolean = false,
    @SerialName("tip_amount") val isTipAmount: Int? = null,
    @SerialName("is_opted_for_auto_tip") val isOptedForAutoTip: Boolean = false,
    @SerialName("service_ff_type") val serviceFfType: String? = null,
    @SerialName("current_event") val currentEvent: TeltazaCurrentEvent? = null,
    @SerialName("schedule_configs") val scheduleConfigs: JsonElement? = null,
)
