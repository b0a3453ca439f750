/*
 * Tab title plus share text read from the wa_share_text key.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName

data class GeetaTabModel(
    val title: String,
    @SerializedName("wa_share_text")
    val waShareText: String,
)
