/*
 * Nullable footer text, color and image; Gson fills image from the JSON key icon.
 */
package com.fennevia.v2.navagrah.data.model

import com.google.gson.annotations.SerializedName

data class FooterModel(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("icon")
    val image: Image? = null
)
