/*
 * Carries one share text with optional attachment details; Gson maps the snake_case JSON keys onto
 * the annotated fields, while text and identifier match their JSON names directly.
 */
package com.fennevia.v2.intermediatesharingscreen.model

import com.google.gson.annotations.SerializedName

data class ShareTextsItem(
    @SerializedName("attachment_type")
    val attachmentType: String? = null,
    @SerializedName("is_app_attachment_priority")
    val isAppAttachmentPriority: Boolean? = null,
    val text: String? = null,
    @SerializedName("attachment_url")
    val attachmentUrl: String? = null,
    val identifier: String? = null,
    @SerializedName("is_identifier_data")
    val isIdentifierData: Boolean? = null,
    @SerializedName("used_dynamic_text")
    val usedDynamicText: Boolean? = null
)
