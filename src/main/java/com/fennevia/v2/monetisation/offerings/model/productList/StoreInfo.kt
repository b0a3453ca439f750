package com.fennevia.v2.monetisation.offerings.model.productList

import com.fennevia.v2.monetisation.offerings.model.feedStoreList.Metrics
import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Store header data. Defaults apply only when a Kotlin caller omits the argument; a parser that
 * bypasses the constructor may leave isInfoMediaTemplateV2 and autoScrollDuration null.
 * autoScrollDuration defaults to 5000, and infoMedia may hold null entries.
 */
data class StoreInfo(
    val description: String?,
    @JsonField("info_media")
    val infoMedia: List<InfoMedia?>?,
    val city: String?,
    val state: String?,
    val name: String?,
    @JsonField("total_offerings")
    val totalOfferings: Int?,
    @JsonField("is_open")
    val isOpen: Boolean?,
    val metrics: Metrics?,
    @JsonField("whatsapp_share_info")
    val whatsappShareInfo: WhatsappShareInfoX?,
    @JsonField("service_type")
    val serviceType: String?,
    @JsonField("show_recommendations")
    val showRecommendations: Boolean?,
    @JsonField("invoice_meta_data")
    val invoiceMetaData: InvoiceMetaData?,
    @JsonField("is_info_media_template_v2")
    val isInfoMediaTemplateV2: Boolean? = true,
    @JsonField("location_details")
    val locationDetails: LocationDetails?,
    val currency: String?,
    @JsonField("currency_symbol")
    val currencySymbol: String?,
    @JsonField("auto_scroll_duration")
    val autoScrollDuration: Int? = 5000
) :
    Serializable
