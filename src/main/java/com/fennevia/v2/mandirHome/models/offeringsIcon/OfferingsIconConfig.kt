/*
 * Groups the required chadava icon, read from JSON key chadava_icon, with optional share settings.
 */
package com.fennevia.v2.mandirHome.models.offeringsIcon

import com.google.gson.annotations.SerializedName

data class OfferingsIconConfig(
    @SerializedName("chadava_icon")
    val chadavaIcon: ChadavaIcon,
    val share: GodConfigShare?
)
