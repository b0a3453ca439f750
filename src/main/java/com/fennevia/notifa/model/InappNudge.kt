/*
 * Models one Gson-decoded in-app nudge: its journey, the step that triggered it, and two
 * JourneyStep branches, affirmative and fallback.
 */
package com.fennevia.notifa.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON stay null; triggerStepId and triggerStepName read the plain step_id
 * and step_name keys.
 */
data class InappNudge(
    @field:SerializedName("journey_id") val journeyId: String?,
    @field:SerializedName("journey_name") val journeyName: String?,
    @field:SerializedName("step_id") val triggerStepId: String?,
    @field:SerializedName("step_name") val triggerStepName: String?,
    @field:SerializedName("created_at") val createdAt: Long?,
    @field:SerializedName("affirmative") val affirmative: JourneyStep?,
    @field:SerializedName("fallback") val fallback: JourneyStep?,
) : Serializable
