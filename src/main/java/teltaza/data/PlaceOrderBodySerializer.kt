/*
 * Serializable body for placing an order. It carries the store, the V0 cart items and the
 * delivery, discount, tip and fulfilment choices, using snake_case JSON keys. All the boolean
 * flags default to false.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The class-level SerialName sets the descriptor's serial name, which polymorphic encoding uses;
 * it does not rename any JSON key.
 */
@Serializable
@SerialName("com.fennevia.features.teltaza.data.PlaceOrderBody")
data class PlaceOrderBody(
    @SerialName("service_type")
    val serviceType: String,
    @SerialName("store_id")
    val storeId: String,
    val items: List<TeltazaCartItemV0>,
    @SerialName("is_opted_for_delivery")
    val isOptedForDelivery: Boolean = false,
    @SerialName("is_pm_discount_applied")
    val isPmDiscountApplied: Boolean = false,
    @SerialName("tip_amount")
    val tipAmount: Int? = null,
    @SerialName("is_opted_for_auto_tip")
    val isOptedForAutoTip: Boolean = false,
    @SerialName("service_ff_type")
    val serviceFfType: String? = null,
    @SerialName("current_event")
    val currentEvent: TeltazaCurrentEvent? = null,
    @SerialName("schedule_configs")
    val scheduleConfigs: JsonElement? = null,
)
