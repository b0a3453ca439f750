package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so an absent icon, title or type yields null rather than failing.
 */
data class Modes(
    @JsonField("icon_url")
    val iconUrl: String? = null,
    @JsonField("title")
    val title: String? = null,
    @JsonField("type")
    val type: String? = null
) : Serializable
