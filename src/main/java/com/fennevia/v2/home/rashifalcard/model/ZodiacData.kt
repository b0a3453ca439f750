/*
 * One Gson-mapped prediction entry with a title, an image URL, a colour hex string and a
 * description.
 */
package com.fennevia.v2.home.rashifalcard.model

import com.google.gson.annotations.SerializedName

data class ZodiacData(
    @SerializedName("title") var title: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("colorHex") var colorHex: String? = null,
    @SerializedName("description") var description: String? = null
)
