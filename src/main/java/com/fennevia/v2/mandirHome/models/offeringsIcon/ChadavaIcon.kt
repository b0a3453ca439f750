package com.fennevia.v2.mandirHome.models.offeringsIcon

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only active is nullable with a default; attachment, ctaText and deeplink must always be
 * supplied.
 */
data class ChadavaIcon(
    val active: Boolean? = false,
    val attachment: Attachment,
    @b_2("cta_text")
    val ctaText: String,
    val deeplink: String
)
