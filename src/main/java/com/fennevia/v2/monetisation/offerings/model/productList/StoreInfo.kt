/*
 * Holds one store's profile as read from JSON, and nests further models for media, metrics,
 * sharing, invoices and location.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import com.fennevia.v2.monetisation.offerings.model.feedStoreList.Metrics
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class StoreInfo(
    val description: String?,
    @SerializedName("info_media")
    val infoMedia: List<InfoMedia?>?,
    val city: String?,
    val state: String?,
    val name: String?,
    @SerializedName("total_offerings")
    val totalOfferings: Int?,
    @SerializedName("is_open")
    val isOpen: Boolean?,
    val metrics: Metrics?,
    @SerializedName("whatsapp_share_info")
    val whatsappShareInfo: WhatsappShareInfoX?,
    @SerializedName("service_type")
    val serviceType: String?,
    @SerializedName("show_recommendations")
    val showRecommendations: Boolean?,
    @SerializedName("invoice_meta_data")
    val invoiceMetaData: InvoiceMetaData?,
    @SerializedName("is_info_media_template_v2")
    val isInfoMediaTemplateV2: Boolean? = true,
    @SerializedName("location_details")
    val locationDetails: LocationDetails?,
    val currency: String?,
    @SerializedName("currency_symbol")
    val currencySymbol: String?,
    @SerializedName("auto_scroll_duration")
    val autoScrollDuration: Int? = 5000
) :
    Serializable
