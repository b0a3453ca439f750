package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The nudge that asks the user to swipe vertically between gods: its text and how long it stays on
 * screen, in milliseconds.
 */
data class VerticalSwipeNudge(
    @SerializedName("text") val text: String? = null,
    @SerializedName("time") val time: Long? = null
) : Serializable
