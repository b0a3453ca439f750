/*
 * Holds three nullable JSON settings read through Gson; any key missing from the payload leaves
 * its field null.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericConfig(
    @SerializedName("is_v1_disabled")
    val isV1Disabled: Boolean?,
    @SerializedName("show_v2")
    val showV2: Boolean?,
    @SerializedName("rollout_percentage")
    val rolloutPercentage: Int?
) : Serializable
