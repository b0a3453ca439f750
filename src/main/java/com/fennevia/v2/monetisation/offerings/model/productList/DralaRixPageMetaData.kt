package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Section headers for the cart review page; SerializedName maps snake-case keys onto these camel-case
 * names.
 */
data class DralaRixPageMetaData(
    @SerializedName("bill_details_header")
    val billDetailsHeader: String?,
    @SerializedName("faq_header")
    val faqHeader: String?,
    @SerializedName("item_summary_header")
    val itemSummaryHeader: String?,
    @SerializedName("recommendations_header")
    val recommendationHeader: String?
): Serializable
