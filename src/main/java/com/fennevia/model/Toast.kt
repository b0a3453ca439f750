/*
 * Optional icon and text for a short message, null when absent.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName

data class Toast(
    @SerializedName("icon") val icon: Attachment? = null,
    @SerializedName("text") val text: String? = null
)
