/*
 * Holds category-wide data alongside tools: the same two ToolState blocks a Tool carries, plus
 * optional prayer info, eligibility text stored as availableText, and a scroll flag.
 */
package com.fennevia.v2.templetools.data.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ToolCategoryInfo(
        @field:SerializedName("days_active_info") val daysActiveInfo: ToolState?,
        @field:SerializedName("coin_spends") val coinSpends: ToolState?,
        @field:SerializedName("prayer_info") var prayerInfo: PrayerInfo? = null,
        @field:SerializedName("eligibility_text") var availableText: String? = null,
        @field:SerializedName("scroll_to_first_locked_item") var scrollToFirstLockedItem: Boolean? = null
) : Serializable
