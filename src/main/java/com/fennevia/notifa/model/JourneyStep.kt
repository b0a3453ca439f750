/*
 * Describes one Gson-decoded journey step, used for either branch of an InappNudge.
 */
package com.fennevia.notifa.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, and any key
 * absent from the JSON leaves its property null.
 */
data class JourneyStep(
    @field:SerializedName("timeout_interval") val timeoutInterval: Int? = null,
    @field:SerializedName("page_tag") val pageTag: String? = null,
    @field:SerializedName("anchor_tag") val anchorTag: String? = null,
    @field:SerializedName("template") val template: String? = null,
    @field:SerializedName("attributes") val attributes: Attributes? = null,
    @field:SerializedName("step_id") val stepId: String? = null,
    @field:SerializedName("step_name") val stepName: String? = null,
) : Serializable
