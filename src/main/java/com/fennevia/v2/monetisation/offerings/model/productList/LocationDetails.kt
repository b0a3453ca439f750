/*
 * Wraps nullable temple details, read by Gson from the temple_details key.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LocationDetails(
    @SerializedName("temple_details")
    val templeDetails: TempleDetails?
) : Serializable
