/*
 * Wraps a response's toast message; a JSON null still overrides the default.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

/**
 * toastMessage starts as a default-constructed ToastMessage, so an omitted key leaves it non-null.
 */
data class Data(
    @field:SerializedName("toast_message")
    var toastMessage: ToastMessage? = ToastMessage()
)
