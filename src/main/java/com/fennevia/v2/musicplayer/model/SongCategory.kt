/*
 * Pairs a text label with a type string, read from JSON by Gson.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, with both values fixed after creation and null when absent.
 */
data class SongCategory(
    @SerializedName("text") val text: String? = null,
    @SerializedName("type") val type: String? = null
) : Serializable
