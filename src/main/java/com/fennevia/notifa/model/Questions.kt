/*
 * Holds one question read from JSON by Gson, each property bound to the key in its SerializedName
 * annotation.
 */
package com.fennevia.notifa.model

import com.google.gson.annotations.SerializedName

/**
 * Only subtitle has a default value, while limit and options are non-null.
 */
data class Questions(
    @field:SerializedName("code") val code: String?,
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("subtitle") val subTitle: String? = null,
    @field:SerializedName("placeholder") val placeHolder: String?,
    @field:SerializedName("limit") val limit: Int,
    @field:SerializedName("options") val option: List<String>
)
