/*
 * Holds a warning's text, icon URL, colours and visibility from JSON; unlike the other models, it
 * is not Serializable.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import com.google.gson.annotations.SerializedName

data class WarningMetaData(
    val text: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("bg_color")
    val bgColor: String?,
    val visible: Boolean?
)
