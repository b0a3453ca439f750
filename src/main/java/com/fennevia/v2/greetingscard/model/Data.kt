/*
 * Holds the JSON "data" object as Gson maps it: a display flag, the card image strings, the share
 * text and three nullable extra fields.
 */
package com.fennevia.v2.greetingscard.model

import com.google.gson.annotations.SerializedName

data class Data(

    @SerializedName("display")

    val display: Boolean,
    @SerializedName("images")
    val greetingCards: List<String>,
    @SerializedName("share_text")
    var shareText: String,
    @SerializedName("joining_text")
    var joiningText: String? = null,
    @SerializedName("deeplink")
    var deeplink: String? = null,
    @SerializedName("identifier")
    var identifier: String? = null
)
