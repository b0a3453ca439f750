/*
 * Holds the info banner for an order, read by Gson from the "order_info_content" object.
 */
package com.fennevia.v2.monetisation.offerings.model.transactions

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * With no default values, Gson skips the constructor, so a missing "visible" key yields false and
 * missing text fields stay null.
 */
data class OrderInfoContent(

    @SerializedName("icon_url")
    val iconUrl: String?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("color_code")
    val colorCode: String?,

    @SerializedName("text_color")
    val textColor: String?,

    @SerializedName("bg_color")
    val bgColor: String?,

    val visible: Boolean,

    ) : Serializable
