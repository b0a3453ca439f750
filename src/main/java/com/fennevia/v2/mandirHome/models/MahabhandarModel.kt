/*
 * Holds one nullable MahabhandarConfig under each of six JSON keys, filled by Gson, next to an
 * integer primaryId.
 */
package com.fennevia.v2.mandirHome.models

import com.google.gson.annotations.SerializedName

data class MahabhandarModel(
    val primaryId: Int,
    @SerializedName("generic") val generic: MahabhandarConfig?,
    @SerializedName("hi") val hi: MahabhandarConfig?,
    @SerializedName("gu") val gu: MahabhandarConfig?,
    @SerializedName("mr") val mr: MahabhandarConfig?,
    @SerializedName("hi-rj") val hi_rj: MahabhandarConfig?,
    @SerializedName("en-US") val en_US: MahabhandarConfig?,
) {
    companion object {
        /**
         * Compile-time constant naming the table, readable without an instance.
         */
        const val TABLE_NAME = "mahabhandar_config"
    }
}
