package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Serializable; templeDetails may be null when no temple is attached.
 */
data class LocationDetails(
    @JsonField("temple_details")
    val templeDetails: TempleDetails?
) : Serializable
