/*
 * Pairs a media type string with its URL, both nullable when absent.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("media_type") val mediaType: String?,
    @SerializedName("media_url") val mediaUrl: String?,
)
