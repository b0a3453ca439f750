/*
 * Holds one streak entry read from JSON, and all three fields are nullable, so any key may be
 * missing.
 */
package com.fennevia.notifa.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Java serialization of this object also needs Attachment to be Serializable whenever either of
 * its fields is non-null.
 */
data class StreakItem(
    @field:SerializedName("bonus_icon") val bonusIcon: Attachment?,
    @field:SerializedName("info") val info: Attachment?,
    @field:SerializedName("label") val label: String?
) : Serializable
