/*
 * Holds one assurance entry made of an icon URL and text, and either may be null.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AssuranceList(
    @SerializedName("icon_url")
    val iconUrl: String?,
    val text: String?
):Serializable
