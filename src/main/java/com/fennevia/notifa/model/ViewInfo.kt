package com.fennevia.notifa.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * custom_data.view_info of a reward notification: the attachment shown in the reward view (and its
 * top_v1 variant) and, for streaks, one item per day.
 */
data class ViewInfo(
    @field:SerializedName("attachment_type") val attachmentType: String?,
    @field:SerializedName("attachment_path") val attachmentPath: String?,
    @field:SerializedName("attachment_type_top_v1") val attachmentTypeTopV1: String?,
    @field:SerializedName("attachment_path_top_v1") val attachmentPathTopV1: String?,
    @field:SerializedName("items") val items: List<StreakItem>?,
) : Serializable
