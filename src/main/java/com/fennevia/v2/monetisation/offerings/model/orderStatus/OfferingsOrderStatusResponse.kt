package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Response model for an offerings order's status. Every field is nullable, so any key absent from
 * the JSON becomes null rather than failing the parse. Implements Serializable so it can be passed
 * through a Bundle or Intent; Products, Certificate and Bill must also be Serializable or writing
 * it fails at runtime.
 */
data class OfferingsOrderStatusResponse
/**
 * primaryId has no JsonField mapping, so it is not read from the "id" key, which fills id.
 */
constructor(
    val primaryId: Long?,
    @JsonField("id") var id: String?,
    @JsonField("user_id") var userId: Int?,
    @JsonField("store_id") var storeId: String?,
    @JsonField("store_name") var storeName: String?,
    @JsonField("type") var type: String?,
    @JsonField("booking_id") var bookingId: Int?,
    @JsonField("products") var products: List<Products>?,
    @JsonField("offering_username") var offeringUsername: String?,
    @JsonField("order_status") var orderStatus: String?,
    @JsonField("certificate") var certificate: Certificate?,
    @JsonField("bill") var bill: Bill?,
    @JsonField("amount") var amount: Double?,
    @JsonField("convenience_fee") var convenienceFee: Int?,
    @JsonField("total_amount") var totalAmount: Double?,
    @JsonField("tax") var tax: Int?,
    @JsonField("remarks") var remarks: String?,
    @JsonField("completed_date") var completedDate: String?,
    @JsonField("created_at") var createdAt: String?,
    @JsonField("updated_at") var updatedAt: String?,
    @JsonField("order_created_time") var orderCreatedTime: String?,
    @JsonField("order_created_date") var orderCreatedDate: String?,
    @JsonField("booked_offerings_detail_header") var bookedOfferingsDetailHeader: String?,
    @JsonField("offerings_delivery_timeline_info") var offeringsDeliveryTimelineInfo: String?,
    @JsonField("offerings_delivery_timeline_warning") var offeringsDeliveryTimelineWarning: String?,
    @JsonField("item_count") var itemCount: String?,
    @JsonField("location") var location: String?,
    @JsonField("store_icon_url") var storeIconUrl: String?
) : Serializable {
    // OFFERINGS_ORDER_STATUS_NAME is a fixed string key, suited to storing or fetching this object
    // under one name.
    companion object {
        const val OFFERINGS_ORDER_STATUS_NAME = "offerings_order_status_name"
    }
}
