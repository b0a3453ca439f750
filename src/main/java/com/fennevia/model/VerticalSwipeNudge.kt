package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * The nudge that asks the user to swipe vertically between gods: its text and how long it stays on
 * screen, in milliseconds.
 */
data class VerticalSwipeNudge(
    @b_2("text") val text: String? = null,
    @b_2("time") val time: Long? = null
) : Serializable
