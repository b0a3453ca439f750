package com.fennevia.common.navigation

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field has a default, so payloads that leave keys out still decode.
 */
@Serializable
data class CtaMetaData(
    val type: String? = null,
    val sign: String? = null,
    val tab: String? = null,
    val query: Map<String, String> = emptyMap(),
    val storeId: String? = null,
    val masterSlug: String? = null,
    val productId: String? = null,
    val orderId: String? = null,
    val rawJsonFields: Map<String, JsonElement> = emptyMap(),
) {
    /** Returns a copy of this CTA metadata with the given store id. */
    fun withStoreId(storeId: String?): CtaMetaData = copy(storeId = storeId)
}
