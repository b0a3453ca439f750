package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so a partial or empty mannat_data object still parses.
 */
data class MannatData(
    @JsonField("prayer_text")
    val prayerText: String? = null,
    @JsonField("id")
    val id: String? = null,
    @JsonField("streak_count")
    val streakCount: Int? = null,
    @JsonField("status")
    val status: String? = null
): Serializable
