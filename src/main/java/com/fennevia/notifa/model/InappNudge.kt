package com.fennevia.notifa.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable, so a nudge decoded from partial JSON still builds; readers must check
 * each value, including both branches, before use.
 */
data class InappNudge(
    @field:JsonField("journey_id") val journeyId: String?,
    @field:JsonField("journey_name") val journeyName: String?,
    @field:JsonField("step_id") val triggerStepId: String?,
    @field:JsonField("step_name") val triggerStepName: String?,
    @field:JsonField("created_at") val createdAt: Long?,
    @field:JsonField("affirmative") val affirmative: JourneyStep?,
    @field:JsonField("fallback") val fallback: JourneyStep?,
) : Serializable
