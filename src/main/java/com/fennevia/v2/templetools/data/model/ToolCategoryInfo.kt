package com.fennevia.v2.templetools.data.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Serializable with ToolState and PrayerInfo fields, both of which must stay Serializable. Fields
 * with defaults stay null when absent from the JSON.
 */
data class ToolCategoryInfo(
        @field:JsonField("days_active_info") val daysActiveInfo: ToolState?,
        @field:JsonField("coin_spends") val coinSpends: ToolState?,
        @field:JsonField("prayer_info") var prayerInfo: PrayerInfo? = null,
        @field:JsonField("eligibility_text") var availableText: String? = null,
        @field:JsonField("scroll_to_first_locked_item") var scrollToFirstLockedItem: Boolean? = null
) : Serializable
