/*
 * Holds nullable WhatsApp share content; deeplink defaults to null, so callers may leave it out.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable

data class WhatsappShare(
    val button_info: ButtonInfo?,
    val header: String?,
    val image_url: String?,
    val media: InfoMedia?,
    val sub_header: String?,
    val deeplink: String? = null
): Serializable
