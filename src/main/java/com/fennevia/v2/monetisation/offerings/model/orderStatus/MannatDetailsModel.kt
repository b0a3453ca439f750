/*
 * Carries only a nullable prayer text, read by Gson from prayer_text.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MannatDetailsModel(
    @SerializedName("prayer_text")
    val prayerText: String?
):Serializable
