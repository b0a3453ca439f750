package com.fennevia.common.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * CTA metadata. All fields are optional. A field that is missing from the payload
 * takes its default value.
 */
@Serializable
data class CtaMetaData(

    // ── Offering identity ─────────────────────────────────────────────────────

    /** Offering type. */
    val type :  String? = null,

    /** Sign name. */
    val sign : String? = null,

    // ── Navigation ────────────────────────────────────────────────────────────

    /** Target sub-tab for tab-based screens. */
    val tab : String? = null,

    /** Additional query values. */
    val query : Map<String, String> = emptyMap(),

    // ── Store / product identity ──────────────────────────────────────────────

    /** Store identifier. */
    @SerialName("store_id")
    val storeId : String? = null,

    /** Master slug. */
    @SerialName("master_slug")
    val masterSlug : String? = null,

    /** Product identifier. */
    @SerialName("product_id")
    val productId : String? = null,

    /** Order identifier. */
    @SerialName("order_id")
    val orderId : String? = null,

    // ── Everything else ───────────────────────────────────────────────────────

    /** Raw JSON fields. */
    @SerialName("raw_json_fields")
    val rawJsonFields : Map<String, JsonElement> = emptyMap()

)
