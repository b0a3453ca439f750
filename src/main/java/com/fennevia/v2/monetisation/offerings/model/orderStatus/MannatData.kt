/*
 * Serializable record of prayer text, id, streak count and status, read by Gson from snake_case
 * keys; every property is nullable and defaults to null.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MannatData(
    @SerializedName("prayer_text")
    val prayerText: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("streak_count")
    val streakCount: Int? = null,
    @SerializedName("status")
    val status: String? = null
): Serializable
