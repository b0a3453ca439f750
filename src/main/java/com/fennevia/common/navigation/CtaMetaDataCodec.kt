/*
 * Converts CtaMetaData to and from JSON text, and to flat string maps and JsonObject values, all
 * through one shared Json instance. Text encoding and decoding use the generated serializer, so
 * ids appear under their snake_case serial names. The map and object builders write those same
 * snake_case keys by hand.
 */
package com.fennevia.common.navigation

import jsonformat.ApiJsonFormat
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object CtaMetaDataCodec {
    /**
     * Created once and reused. Unknown keys are skipped rather than failing decoding, so extra
     * keys don't make toCtaMetaData return null.
     */
    val json = ApiJsonFormat.createJson { ignoreUnknownKeys = true }

    /** Parses JSON into [CtaMetaData]; blank or malformed payloads give null. */
    fun String.toCtaMetaData(): CtaMetaData? {
        if (isBlank()) {
            return null
        }
        // runCatching catches any Throwable from decoding, such as malformed JSON or a value of
        // the wrong type, and turns it into null.
        return runCatching {
            json.decodeFromString(CtaMetaData.serializer(), this@toCtaMetaData)
        }.getOrNull()
    }

    /** Serializes [CtaMetaData] to a JSON string; null gives an empty string. */
    fun toJsonString(metaData: CtaMetaData?): String {
        if (metaData == null) {
            // The empty string mirrors toCtaMetaData, which maps blank input back to null, so null
            // survives a round trip.
            return ""
        }
        return json.encodeToString(CtaMetaData.serializer(), metaData)
    }

    /** Flattens the query and the id fields into a single string map. */
    fun CtaMetaData?.toQueryMap(): Map<String, String> {
        if (this == null) {
            return emptyMap()
        }
        val metaData = this
        return buildMap {
            // Query entries go in first, so an id with the same key overwrites them. For example,
            // query {store_id=1} with storeId "2" gives store_id=2. The type, sign, tab and
            // rawJsonFields values are left out.
            putAll(metaData.query)
            val storeId = metaData.storeId
            if (storeId != null) {
                put("store_id", storeId)
            }
            val masterSlug = metaData.masterSlug
            if (masterSlug != null) {
                put("master_slug", masterSlug)
            }
            val orderId = metaData.orderId
            if (orderId != null) {
                put("order_id", orderId)
            }
            val productId = metaData.productId
            if (productId != null) {
                put("product_id", productId)
            }
        }
    }

    /** Converts CTA metadata to a JSON object, including the raw JSON fields. */
    fun toJsonObject(metaData: CtaMetaData?): JsonObject {
        val content = buildMap<String, JsonElement> {
            if (metaData != null) {
                val type = metaData.type
                if (type != null) {
                    put("type", JsonPrimitive(type))
                }
                val sign = metaData.sign
                if (sign != null) {
                    put("sign", JsonPrimitive(sign))
                }
                val tab = metaData.tab
                if (tab != null) {
                    put("tab", JsonPrimitive(tab))
                }
                for ((key, value) in metaData.query) {
                    put(key, JsonPrimitive(value))
                }
                val storeId = metaData.storeId
                if (storeId != null) {
                    put("store_id", JsonPrimitive(storeId))
                }
                val masterSlug = metaData.masterSlug
                if (masterSlug != null) {
                    put("master_slug", JsonPrimitive(masterSlug))
                }
                val productId = metaData.productId
                if (productId != null) {
                    put("product_id", JsonPrimitive(productId))
                }
                val orderId = metaData.orderId
                if (orderId != null) {
                    put("order_id", JsonPrimitive(orderId))
                }
                // Later puts win. Ids overwrite query keys with the same name, and raw fields
                // overwrite everything; for example, a raw "tab" entry replaces the tab field.
                putAll(metaData.rawJsonFields)
            }
        }
        // Null metadata yields an empty object, not null.
        return JsonObject(content)
    }
}
