package com.fennevia.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null. Unlike the neighbouring models, this class is not Serializable.
 */
data class Icon(
    @b_2("type") val type: String? = null,
    @b_2("url") val url: String? = null,
)
