/*
 * Tab record that Gson fills from the title and wa_share_text keys.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName

data class SuvicharTabModel(
    @SerializedName("title")
    val title: String,

    @SerializedName("wa_share_text")
    val waShareText: String,

    val deeplink: String? = null
)
