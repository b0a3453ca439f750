package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

data class ProcessDate(
    val header: String?,
    @JsonField("subheader")
    val subHeader: String?,
    @JsonField("text_color_code")
    val textColorCode: String?,
    @JsonField("bg_color_code")
    val bgColorCode: String?,
): Serializable
