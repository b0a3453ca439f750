package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable with a default, so JSON missing a key still maps; showIcon defaults to
 * false rather than null.
 */
data class AvatarCtaData(
    @JsonField("code")
    var code: String? = null,
    @JsonField("attachment")
    var attachment: Attachment? = null,
    @JsonField("deeplink")
    var deeplink: String? = null,
    @JsonField("property")
    var property: Property? = null,
    @JsonField("show_icon")
    var showIcon: Boolean? = false
) : Serializable
