/*
 * Gson model of a toast: message text plus an image URL, both nullable.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

data class ToastMessage(
    @SerializedName("message") var message: String? = null,
    @SerializedName("image_url") var imageUrl: String? = null
)
