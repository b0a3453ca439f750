/*
 * Describes the offerings icon: its attachment, deeplink, and call-to-action text read from the
 * JSON key cta_text.
 */
package com.fennevia.v2.mandirHome.models.offeringsIcon

import com.google.gson.annotations.SerializedName

data class ChadavaIcon(
    val active: Boolean? = false,
    val attachment: Attachment,
    @SerializedName("cta_text")
    val ctaText: String,
    val deeplink: String
)
