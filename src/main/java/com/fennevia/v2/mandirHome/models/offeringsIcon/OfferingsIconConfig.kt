package com.fennevia.v2.mandirHome.models.offeringsIcon

import com.google.gson.annotations.SerializedName as b_2

/**
 * chadavaIcon is required, while share may be null, so readers of share must check it.
 */
data class OfferingsIconConfig(
    @b_2("chadava_icon")
    val chadavaIcon: ChadavaIcon,
    val share: GodConfigShare?
)
