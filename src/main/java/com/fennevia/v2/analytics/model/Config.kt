package com.fennevia.v2.analytics.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both flags are nullable, so an absent key stays distinguishable from false.
 */
data class Config(
    @JsonField("is_v1_disabled") val isV1Disabled: Boolean?,
    @JsonField("show_v2") val showV2: Boolean?
) : Serializable
