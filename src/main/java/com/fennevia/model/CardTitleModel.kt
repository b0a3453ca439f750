/*
 * Holds two text parts and a success flag that Gson reads from JSON.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName

data class CardTitleModel(
    @SerializedName("content1") val content1: String,
    @SerializedName("content2") val content2: String,
    @SerializedName("success") val success: Boolean,
)
