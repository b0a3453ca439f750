/*
 * Carries a call-to-action read by Gson from snake_case JSON keys, all optional.
 */
package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AvatarCtaData(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("attachment")
    var attachment: Attachment? = null,
    @SerializedName("deeplink")
    var deeplink: String? = null,
    @SerializedName("property")
    var property: Property? = null,
    @SerializedName("show_icon")
    var showIcon: Boolean? = false
) : Serializable
