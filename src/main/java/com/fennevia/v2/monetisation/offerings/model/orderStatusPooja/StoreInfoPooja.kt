/*
 * Holds store and pooja details mapped from JSON by Gson; all fields are nullable, and
 * offeringsUsername reads the key offering_username.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class StoreInfoPooja(
    val location: String?,
    val pooja_name: String?,
    val section_icon_url: String?,
    val store_icon_url: String?,
    val store_name: String?,
    @SerializedName("offering_username")
    val offeringsUsername:String?
):Serializable
