/*
 * A Gson model that pairs a nullable visibility flag with an optional list of DataItem entries.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Metrics(
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("data")
    val data: List<DataItem>? = null
) : Serializable
