package com.fennevia.notifa.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All fields default to null, so a step missing any JSON key still constructs; Serializable
 * requires Attributes to be serializable too.
 */
data class JourneyStep(
    @field:JsonField("timeout_interval") val timeoutInterval: Int? = null,
    @field:JsonField("page_tag") val pageTag: String? = null,
    @field:JsonField("anchor_tag") val anchorTag: String? = null,
    @field:JsonField("template") val template: String? = null,
    @field:JsonField("attributes") val attributes: Attributes? = null,
    @field:JsonField("step_id") val stepId: String? = null,
    @field:JsonField("step_name") val stepName: String? = null,
) : Serializable
