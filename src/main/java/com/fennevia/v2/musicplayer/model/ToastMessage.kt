package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are optional. Callers must handle a null message or imageUrl.
 */
data class ToastMessage(
    @JsonField("message") var message: String? = null,
    @JsonField("image_url") var imageUrl: String? = null
)
