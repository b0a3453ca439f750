package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All fields are nullable; timeOut reads from the JSON key "time_out".
 */
data class FetchMeta(
	@JsonField("query_param")
	var queryParams: List<QueryParam>? = null,
	@JsonField("service")
	var service: String? = null,
	@JsonField("time_out")
    var timeOut: Int? = null
) : Serializable
