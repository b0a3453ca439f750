/*
 * Describes one order entry as Gson reads it from JSON, with a nested info banner, completion
 * media, member data, metadata and a call-to-action object. Every property is nullable and
 * defaults to null, so Kotlin also generates a no-argument constructor, and keys missing from the
 * payload simply stay null. Implementing Serializable lets an instance be written with Java
 * serialization, together with any nested parts that are themselves Serializable.
 */
package com.fennevia.v2.monetisation.offerings.model.transactions

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Annotated properties map snake_case JSON keys, while id, location and type have no annotation,
 * so their JSON keys must match the property names exactly.
 */
data class Order(

    @SerializedName("completed_date")
    val completedDate: String? = null,

    val id: String? = null,

    @SerializedName("item_count")
    val itemCount: Int? = null,

    val location: String? = null,

    @SerializedName("order_status")
    val orderStatus: String? = null,

    @SerializedName("store_icon_url")
    val storeIconUrl: String? = null,

    @SerializedName("store_name")
    val storeName: String? = null,

    @SerializedName("pooja_name")
    val poojaName: String? = null,

    @SerializedName("store_id")
    val storeId: String? = null,

    @SerializedName("total_amount")
    val totalAmount: Double? = null,

    @SerializedName("booking_id")
    val bookingId: Int? = null,

    @SerializedName("order_created_time")
    val orderCreatedTime: String? = null,

    @SerializedName("order_created_date")
    val orderCreatedDate: String? = null,

    @SerializedName("inventory_icons")
    val inventoryIcons: List<String>? = null,

    @SerializedName("offering_username")
    val offeringUsername: String? = null,

    val type: String? = null,

    @SerializedName("is_member_data_collected")
    val isMemberDataCollected: Boolean? = null,

    @SerializedName("member_data_content")
    val memberDataContent: MemberDataContent? = null,

    @SerializedName("meta_data")
    val orderMetaData: OrderMetaData? = null,

    @SerializedName("cta")
    val cta: Cta? = null,

    @SerializedName("order_info_content")
    val orderInfoContent: OrderInfoContent? = null,

    @SerializedName("order_complete_media")
    val orderCompleteMedia: OrderCompleteMedia? = null,
) : Serializable
