package com.fennevia.notifa.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Serializable, so a streak item can be passed along as one object.
 */
data class StreakItem(
    @field:JsonField("bonus_icon") val bonusIcon: Attachment?,
    @field:JsonField("info") val info: Attachment?,
    @field:JsonField("label") val label: String?
) : Serializable
