/*
 * Icon media for a share app, made of a type and the URL to load.
 */
package com.fennevia.v2.intermediatesharingscreen.model

import com.google.gson.annotations.SerializedName

data class MediaItem(
    val type: String? = null, //LOTTIE //IMAGE
    @SerializedName("url")
    val url: String? = null
)
