package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

/**
 * Holds the content for a WhatsApp share prompt; only deeplink is optional, and it defaults to
 * null.
 */
data class WhatsappShare(
    val button_info: ButtonInfo,
    val header: String,
    val image_url: String,
    val sub_header: String,
    val deeplink: String? = null
): Serializable
