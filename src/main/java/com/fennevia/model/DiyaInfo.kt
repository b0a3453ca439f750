/*
 * Holds three optional integer settings for a nudge that Gson reads from snake_case keys.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The property nudgeDuartion is read from the key nudge_duration.
 */
data class DiyaInfo(
    @SerializedName("lit_count_to_remove_nudge") var litCountToRemoveNudge: Int? = null,
    @SerializedName("max_nudge_count") var maxNudgeCount: Int? = null,
    @SerializedName("nudge_duration") var nudgeDuartion: Int? = null,
) : Serializable
