/*
 * Gson-mapped pair of nullable type and url, which, unlike the share models, is not Serializable.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName

data class Icon(
    @SerializedName("type") val type: String? = null,
    @SerializedName("url") val url: String? = null,
)
