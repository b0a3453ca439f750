package com.fennevia.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Both fields default to null, so an instance can be built with no arguments.
 */
data class WhatsAppShare(
    @b_2("share_text")
    var shareText: String? = null,
    @b_2("deeplink")
    var deeplink: String? = null
) : Serializable
