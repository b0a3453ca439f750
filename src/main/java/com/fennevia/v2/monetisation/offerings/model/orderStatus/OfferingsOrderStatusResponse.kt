/*
 * Holds one order-status record, serializable with Java serialization, whose fields are filled
 * from snake_case JSON keys named by Gson SerializedName annotations. Every property is nullable,
 * and all but primaryId are var, so callers can change them after parsing.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Equality, hashCode and copy cover every constructor property, primaryId included. Java
 * serialization succeeds only if the Products, Certificate and Bill values held are Serializable
 * too. Gson rejects a fractional JSON number for the Int fields convenienceFee, tax, userId and
 * bookingId, while amount and totalAmount accept it.
 */
data class OfferingsOrderStatusResponse
/**
 * primaryId has no SerializedName mapping, so it is not read from the "id" key, which fills id.
 */
constructor(
    val primaryId: Long?,
    @SerializedName("id") var id: String?,
    @SerializedName("user_id") var userId: Int?,
    @SerializedName("store_id") var storeId: String?,
    @SerializedName("store_name") var storeName: String?,
    @SerializedName("type") var type: String?,
    @SerializedName("booking_id") var bookingId: Int?,
    @SerializedName("products") var products: List<Products>?,
    @SerializedName("offering_username") var offeringUsername: String?,
    @SerializedName("order_status") var orderStatus: String?,
    @SerializedName("certificate") var certificate: Certificate?,
    @SerializedName("bill") var bill: Bill?,
    @SerializedName("amount") var amount: Double?,
    @SerializedName("convenience_fee") var convenienceFee: Int?,
    @SerializedName("total_amount") var totalAmount: Double?,
    @SerializedName("tax") var tax: Int?,
    @SerializedName("remarks") var remarks: String?,
    @SerializedName("completed_date") var completedDate: String?,
    @SerializedName("created_at") var createdAt: String?,
    @SerializedName("updated_at") var updatedAt: String?,
    @SerializedName("order_created_time") var orderCreatedTime: String?,
    @SerializedName("order_created_date") var orderCreatedDate: String?,
    @SerializedName("booked_offerings_detail_header") var bookedOfferingsDetailHeader: String?,
    @SerializedName("offerings_delivery_timeline_info") var offeringsDeliveryTimelineInfo: String?,
    @SerializedName("offerings_delivery_timeline_warning") var offeringsDeliveryTimelineWarning: String?,
    @SerializedName("item_count") var itemCount: String?,
    @SerializedName("location") var location: String?,
    @SerializedName("store_icon_url") var storeIconUrl: String?
) : Serializable {
    // The constant sits outside the JSON mapping, and the class itself never reads it.
    companion object {
        const val OFFERINGS_ORDER_STATUS_NAME = "offerings_order_status_name"
    }
}
