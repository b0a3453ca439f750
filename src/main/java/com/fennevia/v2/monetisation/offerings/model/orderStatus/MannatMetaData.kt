/*
 * Groups three optional nested blocks, keyed as active, pre and fulfilment metadata, each filled
 * by Gson through its SerializedName key.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Java-serializing this also serializes all three nested objects, so their types must be
 * Serializable too.
 */
data class MannatMetaData(
    @SerializedName("active_mannat_metadata")
    val activeMannatMetadata: ActiveMannatMetadata? = null,
    @SerializedName("pre_mannat_metadata")
    val preMannatMetadata: PreMannatMetadata? = null,
    @SerializedName("mannat_fulfilment_metadata")
    val mannatFulfilmentMetadata: MannatFulfilmentMetadata? = null
) : Serializable
