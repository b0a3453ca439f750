/*
 * Mutable serializable settings read from snake_case JSON keys, where all three fields are
 * nullable and default to null.
 */
package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class FetchMeta(
	@SerializedName("query_param")
	var queryParams: List<QueryParam>? = null,
	@SerializedName("service")
	var service: String? = null,
	@SerializedName("time_out")
    var timeOut: Int? = null
) : Serializable
