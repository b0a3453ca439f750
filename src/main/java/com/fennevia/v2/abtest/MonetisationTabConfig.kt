package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The landing tab is given both by number and by name, and two tab lists, "tabs" and
 * "monetisation_tabs", are read separately; either may be null.
 */
data class MonetisationTabConfig (
    @JsonField("is_enabled") val isEnabled: Boolean?,
    @JsonField("section_header") val sectionHeader: String?,
    @JsonField("default_landing") val defaultLandingTabNumber: Int?,
    @JsonField("default_landing_name") val defaultLandingTabName:String?,
    @JsonField("tabs") val tabs: List<ChadavaTab>?,
    @JsonField("monetisation_tabs") val monetisationTabs:List<ChadavaTab>?,
    @JsonField("teltaza_cart_invalidation_time") val teltazaCartInvalidationTime: Long?,
    @JsonField("onboarding") val onboarding: MonetisationTabOnboardingConfig?

)
