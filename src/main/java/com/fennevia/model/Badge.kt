/*
 * Holds one badge decoded from JSON: its attachments, descriptions, milestone progress, name and
 * status.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable vars defaulting to null, so Gson can build an empty instance, and
 * any absent key stays null.
 */
data class Badge(
    @SerializedName("header_attachment")
    var headerAttachment: Attachment? = null,
    @SerializedName("bottomsheet_attachment")
    var bottomsheetAttachment: Attachment? = null,
    @SerializedName("header_description")
    var headerDescription: String? = null,
    @SerializedName("icon_attachment")
    var iconAttachment: Attachment? = null,
    @SerializedName("locked_description")
    var lockedDescription: String? = null,
    @SerializedName("current_milestone")
    var currentMilestone: Int? = null,
    @SerializedName("next_milestone")
    var nextMilestone: Int? = null,
    @SerializedName("percentage_achieved")
    var percentageAchieved: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("status")
    var status: Boolean? = null,
) : Serializable
