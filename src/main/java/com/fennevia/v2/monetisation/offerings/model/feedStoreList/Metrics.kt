/*
 * Gson fills metricsData from the JSON key "data", and it may be null, so check it before
 * iterating.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Metrics(
    @SerializedName("data")
    val metricsData: List<Data>?,
    val visible: Boolean,
) : Serializable
