package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable. Landing can be given by tab number or name, and monetisation tabs are
 * kept apart from the regular tabs.
 */
data class ChadavaConfig(
        @JsonField("is_enabled")
        val isEnabled: Boolean?,
        @JsonField("section_header")
        val sectionHeader: String?,
        @JsonField("default_landing")
        val defaultLandingTabNumber: Int?,
        @JsonField("default_landing_name")
        val defaultLandingTabName: String?,
        @JsonField("monetisation_tabs")
        val monetisationTabs: List<ChadavaTab>?,
        @JsonField("tabs")
        val tabs: List<ChadavaTab>?,
        @JsonField("teltaza_cart_invalidation_time")
        val teltazaCartInvalidationTime: Long?

)
