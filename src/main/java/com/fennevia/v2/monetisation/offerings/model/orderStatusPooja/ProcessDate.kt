/*
 * Holds a nullable header, subheader and colour codes. @SerializedName maps the snake_case JSON
 * keys onto camelCase properties, and any missing key stays null.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ProcessDate(
    val header: String?,
    @SerializedName("subheader")
    val subHeader: String?,
    @SerializedName("text_color_code")
    val textColorCode: String?,
    @SerializedName("bg_color_code")
    val bgColorCode: String?,
): Serializable
