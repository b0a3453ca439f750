package com.fennevia.v2.mandirHome.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * One optional config per language key; each JSON key maps to the property named after it, with
 * hyphens turned into underscores.
 */
data class MahabhandarModel(
    val primaryId: Int,
    @JsonField("generic") val generic: MahabhandarConfig?,
    @JsonField("hi") val hi: MahabhandarConfig?,
    @JsonField("gu") val gu: MahabhandarConfig?,
    @JsonField("mr") val mr: MahabhandarConfig?,
    @JsonField("hi-rj") val hi_rj: MahabhandarConfig?,
    @JsonField("en-US") val en_US: MahabhandarConfig?,
) {
    companion object {
        /**
         * Table name for storing this model, keyed by primaryId.
         */
        const val TABLE_NAME = "mahabhandar_config"
    }
}
