/*
 * Describes one content entry with a background attachment, deeplink, title, subtitle and gradient
 * colours, and implements java.io.Serializable.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the JSON leave that field null, and the
 * gradient colours stay as unparsed strings.
 */
data class Content(
    @SerializedName("background_attachment") var backgroundAttachment: Attachment?=null,
    @SerializedName("deeplink") var deeplink: String?=null,
    @SerializedName("subtitle") var subtitle: String?=null,
    @SerializedName("title") var title: String?=null,
    @SerializedName("bg_grad_start_color") var bgGradStartColor: String?=null,
    @SerializedName("bg_grad_end_color") var bgGradEndColor: String?=null,
) : Serializable
