/*
 * Gson model for a navagrah item: an image, title, pills, date, bullet strings, a CTA, an
 * updatedAt string and a visibility flag.
 */
package com.fennevia.v2.navagrah.data.model

import com.google.gson.annotations.SerializedName

/**
 * title, date, updatedAt and visibility have no defaults, so Kotlin callers must pass them, even
 * if only null.
 */
data class RalmetoNavagrahModel(
    @SerializedName("image")
    val image: NavagrahImage? = null,

    @SerializedName("title")
    val title: String?,

    @SerializedName("pills")
    val pills: List<NavagrahPills>? = null,

    @SerializedName("date")
    val date: String?,

    @SerializedName("bullets")
    val bullets: List<String>? = null,

    @SerializedName("cta")
    val cta: NavagrahCTA? = null,

    @SerializedName("updatedAt")
    val updatedAt: String?,

    @SerializedName("visibility")
    val visibility: Boolean?
)
