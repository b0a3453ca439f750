/*
 * Models an order status response that Gson builds from JSON: annotated properties take their key
 * from SerializedName, and the snake_case ones use their own names as keys.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the payload leaves it null; store_info_pooja
 * and store_info both decode into StoreInfoPooja.
 */
data class OfferingsOrderStatusPoojaModel(
    val members_info: MembersInfo?,
    val order_bill: OrderBill?,
    @SerializedName("review")
    val review: Review?,
    val order_fulfilment_media: OrderMedia?,
    val order_update_media: OrderUpdateMedia?,
    @SerializedName("mannat_banner")
    val mannatBanner: MannatBanner?,
    val process_date: ProcessDate?,
    val prasad_dispatch_status: PrasadDispatchStatus?,
    val store_info_pooja: StoreInfoPooja?,
    val store_info: StoreInfoPooja?,
    @SerializedName("certificate_info")
    val certificateInfo: CertificateInfo?,
    @SerializedName("certificate_info_v2")
    val certificateInfoV2: CertificateInfoV2?,
    @SerializedName("no_order_fulfilment_media")
    val noOrderFulFilmentMedia: NoOrderFulFilmentMedia?,
    @SerializedName("tracking_data")
    val trackingData: TrackingData?,
    val type: String?,
    val visible: Boolean?,
) : Serializable
