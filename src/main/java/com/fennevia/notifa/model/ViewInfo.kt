package com.fennevia.notifa.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * The "view_info" block of a notification's custom_data: the attachment shown in the reward
 * view, and its top-variant (_top_v1) counterpart, as MqttRepository reads them.
 */
data class ViewInfo(
    @field:JsonField("attachment_path") val attachmentPath: String?,
    @field:JsonField("attachment_type") val attachmentType: String?,
    @field:JsonField("attachment_path_top_v1") val attachmentPathTopV1: String?,
    @field:JsonField("attachment_type_top_v1") val attachmentTypeTopV1: String?,
) : Serializable
