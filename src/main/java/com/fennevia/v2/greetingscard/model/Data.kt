package com.fennevia.v2.greetingscard.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only shareText is required among the strings; joiningText, deeplink and identifier default to
 * null when absent.
 */
data class Data(

    @JsonField("display")

    val display: Boolean,
    @JsonField("images")
    val greetingCards: List<String>,
    @JsonField("share_text")
    var shareText: String,
    @JsonField("joining_text")
    var joiningText: String? = null,
    @JsonField("deeplink")
    var deeplink: String? = null,
    @JsonField("identifier")
    var identifier: String? = null
)
