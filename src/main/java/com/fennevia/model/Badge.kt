package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable with a null default, so a response that omits a key still parses.
 * Callers must handle null milestones, percentage or status. Serializable requires Attachment to
 * be serializable too.
 */
data class Badge(
    @JsonField("header_attachment")
    var headerAttachment: Attachment? = null,
    @JsonField("bottomsheet_attachment")
    var bottomsheetAttachment: Attachment? = null,
    @JsonField("header_description")
    var headerDescription: String? = null,
    @JsonField("icon_attachment")
    var iconAttachment: Attachment? = null,
    @JsonField("locked_description")
    var lockedDescription: String? = null,
    @JsonField("current_milestone")
    var currentMilestone: Int? = null,
    @JsonField("next_milestone")
    var nextMilestone: Int? = null,
    @JsonField("percentage_achieved")
    var percentageAchieved: Int? = null,
    @JsonField("name")
    var name: String? = null,
    @JsonField("status")
    var status: Boolean? = null,
) : Serializable
