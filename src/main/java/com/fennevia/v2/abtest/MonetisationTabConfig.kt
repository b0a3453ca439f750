/*
 * Maps the monetisation tab block from JSON, including which tab opens first, two ChadavaTab
 * lists, a cart invalidation time and nested onboarding settings.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

/**
 * The first tab is given both by number and by name.
 */
data class MonetisationTabConfig (
    @SerializedName("is_enabled") val isEnabled: Boolean?,
    @SerializedName("section_header") val sectionHeader: String?,
    @SerializedName("default_landing") val defaultLandingTabNumber: Int?,
    @SerializedName("default_landing_name") val defaultLandingTabName:String?,
    @SerializedName("tabs") val tabs: List<ChadavaTab>?,
    @SerializedName("monetisation_tabs") val monetisationTabs:List<ChadavaTab>?,
    @SerializedName("teltaza_cart_invalidation_time") val teltazaCartInvalidationTime: Long?,
    @SerializedName("onboarding") val onboarding: MonetisationTabOnboardingConfig?

)
