/*
 * Two nullable flags parsed from JSON; null when the key is missing or null.
 */
package com.fennevia.v2.analytics.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("is_v1_disabled") val isV1Disabled: Boolean?,
    @SerializedName("show_v2") val showV2: Boolean?
) : Serializable
