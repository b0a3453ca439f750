package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Order status payload; fields without SerializedName are read under their own snake_case property
 * names, so renaming any of them changes the JSON key. Nullable fields may be absent; the non-null
 * ones must be present in every response.
 */
data class OfferingsPoojaOrderStatusResponse(
    val primaryId: Long?,
    val amount: Int,
    val booking_id: Int,
    val cards: List<OfferingsOrderStatusPoojaModel>?,
    val completed_date: String?,
    val convenience_fee: Int,
    val id: String,
    val offerings_delivery_timeline_warning: String,
    val order_created_date: String,
    val order_created_time: String,
    val order_status: String,
    @field:SerializedName("delivery_status")
    val delivery_status: String?,
    val store_id: String,
    val store_name: String,
    val tax: Int,
    val total_amount: Int,
    val type: String,
    @field:SerializedName("meta_data")
    val metaData: OrderStatusMetaData?,
    val user_id: Int,
    @field:SerializedName("item_count")
    var itemCount: String?,
    @field:SerializedName("location")
    var location: String?,
    @field:SerializedName("store_icon_url")
    var storeIconUrl: String?,
    @field:SerializedName("currency")
    val currency: String?,
    @field:SerializedName("currency_symbol")
    val currencySymbol: String?,
) : Serializable {
    companion object {
        /**
         * Key string under which this response is passed, for example as a Serializable extra;
         * keep it stable across senders and readers.
         */
        const val OFFERINGS_POOJA_ORDER_STATUS_NAME =
            "offerings_pooja_order_status_name"
    }

}
