/*
 * Gson maps the share_text and deeplink JSON keys here; either stays null if missing.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WhatsAppShare(
    @SerializedName("share_text")
    var shareText: String? = null,
    @SerializedName("deeplink")
    var deeplink: String? = null
) : Serializable
