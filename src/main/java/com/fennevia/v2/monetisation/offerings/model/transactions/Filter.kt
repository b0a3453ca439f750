/*
 * Pairs the list of filter options with the current one; Gson fills both from snake_case keys.
 */
package com.fennevia.v2.monetisation.offerings.model.transactions

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Filter(
    @SerializedName("all_filters")
    val allFilters: List<AllFilter>?,
    @SerializedName("current_filter")
    val currentFilter: CurrentFilter?
) : Serializable
