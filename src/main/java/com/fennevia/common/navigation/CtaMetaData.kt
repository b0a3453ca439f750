/*
 * Holds the data a call-to-action carries for navigation: optional type, sign and tab, free query
 * pairs, optional ids and raw JSON fields. Every field defaults to null or empty, so any subset
 * decodes.
 */
package com.fennevia.common.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class CtaMetaData(
    val type: String? = null,
    val sign: String? = null,
    val tab: String? = null,
    val query: Map<String, String> = emptyMap(),
    @SerialName("store_id")
    val storeId: String? = null,
    @SerialName("master_slug")
    val masterSlug: String? = null,
    @SerialName("product_id")
    val productId: String? = null,
    @SerialName("order_id")
    val orderId: String? = null,
    @SerialName("raw_json_fields")
    val rawJsonFields: Map<String, JsonElement> = emptyMap(),
) {
    /** Returns a copy of this CTA metadata with the given store id. */
    fun withStoreId(storeId: String?): CtaMetaData = copy(storeId = storeId)
}
