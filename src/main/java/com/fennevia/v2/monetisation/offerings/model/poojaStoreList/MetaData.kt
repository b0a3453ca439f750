/*
 * Holds optional display metadata that Gson reads from snake_case JSON keys. It is Serializable,
 * so the whole object can be passed as one value.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import com.fennevia.v2.monetisation.offerings.model.postOrder.DynamicMetaData

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * dynamicMetaData has no default, so Kotlin callers must pass it explicitly. Its nullable type
 * still allows it to be absent in JSON.
 */
data class MetaData(
    @SerializedName("show_description")
    val showDescription: Boolean? = null,
    @SerializedName("location_icon")
    val locationIcon: String? = null,
    @SerializedName("date_icon")
    val dateIcon: String? = null,
    @SerializedName("dynamic_meta_data")
    val dynamicMetaData: DynamicMetaData?
) : Serializable
