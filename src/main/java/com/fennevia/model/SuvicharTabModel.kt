package com.fennevia.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only deeplink is optional and defaults to null; title and waShareText are required.
 */
data class SuvicharTabModel(
    @b_2("title")
    val title: String,

    @b_2("wa_share_text")
    val waShareText: String,

    val deeplink: String? = null
)
