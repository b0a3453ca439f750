/*
 * Gson-mapped text block whose highlight fields carry a highlighted part and its colour string.
 */
package com.fennevia.v2.navagrah.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent JSON keys stay null.
 */
data class NavagrahDescription (

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("highlight_text")
    var highlight_text: String? = null,

    @SerializedName("highlight_text_color")
    var highlight_text_color: String? = null,

)
