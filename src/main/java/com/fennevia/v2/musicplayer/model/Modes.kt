/*
 * Gson-bound model of a mode's icon URL, title and type; a missing JSON key leaves its property
 * null.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Modes(
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null
) : Serializable
