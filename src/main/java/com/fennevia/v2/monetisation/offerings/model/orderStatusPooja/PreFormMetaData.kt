/*
 * Plain value holding cta icon and text plus an optional colour and number texts.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The "" default for bg_color applies only when Kotlin calls the constructor. Gson can build the
 * object without it, which leaves an absent key null.
 */
data class PreFormMetaData(
    val cta_icon: String,
    val cta_text: String,
    val bg_color: String? = "",
    @SerializedName("number_texts")
    val numberTexts: List<String>?
): Serializable
