package com.fennevia.v2.navagrah.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The "icon" key fills the image property, so the JSON key and the property name differ.
 */
data class FooterModel(
    @b_2("text")
    val text: String? = null,
    @b_2("color")
    val color: String? = null,
    @b_2("icon")
    val image: Image? = null
)
