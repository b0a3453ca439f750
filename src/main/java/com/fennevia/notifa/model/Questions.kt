package com.fennevia.notifa.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only limit and options are non-null. Subtitle alone has a default, so it may be omitted when
 * constructing.
 */
data class Questions(
    @field:JsonField("code") val code: String?,
    @field:JsonField("type") val type: String?,
    @field:JsonField("title") val title: String?,
    @field:JsonField("subtitle") val subTitle: String? = null,
    @field:JsonField("placeholder") val placeHolder: String?,
    @field:JsonField("limit") val limit: Int,
    @field:JsonField("options") val option: List<String>
)
