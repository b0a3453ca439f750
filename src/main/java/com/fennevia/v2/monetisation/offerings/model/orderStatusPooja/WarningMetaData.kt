package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Unlike sibling models this is not Serializable; visible is nullable, so callers must choose a
 * default when absent.
 */
data class WarningMetaData(
    val text: String?,
    @JsonField("icon_url")
    val iconUrl: String?,
    @JsonField("text_color")
    val textColor: String?,
    @JsonField("bg_color")
    val bgColor: String?,
    val visible: Boolean?
)
