/*
 * Gson model for the Chadava section: an enable flag, a header, the default landing tab by number
 * and by name, two tab lists and a cart invalidation time. Every field is nullable, so absent JSON
 * keys read as null.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

data class ChadavaConfig(
        @SerializedName("is_enabled")
        val isEnabled: Boolean?,
        @SerializedName("section_header")
        val sectionHeader: String?,
        @SerializedName("default_landing")
        val defaultLandingTabNumber: Int?,
        @SerializedName("default_landing_name")
        val defaultLandingTabName: String?,
        @SerializedName("monetisation_tabs")
        val monetisationTabs: List<ChadavaTab>?,
        @SerializedName("tabs")
        val tabs: List<ChadavaTab>?,
        @SerializedName("teltaza_cart_invalidation_time")
        val teltazaCartInvalidationTime: Long?

)
