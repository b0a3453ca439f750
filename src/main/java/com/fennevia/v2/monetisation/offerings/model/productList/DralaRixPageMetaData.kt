package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Section headers for the cart review page; JsonField maps snake-case keys onto these camel-case
 * names.
 */
data class DralaRixPageMetaData(
    @JsonField("bill_details_header")
    val billDetailsHeader: String?,
    @JsonField("faq_header")
    val faqHeader: String?,
    @JsonField("item_summary_header")
    val itemSummaryHeader: String?,
    @JsonField("recommendations_header")
    val recommendationHeader: String?
): Serializable
