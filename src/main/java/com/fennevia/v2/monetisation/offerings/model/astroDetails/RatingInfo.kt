/*
 * Maps an icon URL, a visibility flag and a rating; because rating is typed Any, Gson gives a
 * Double for a JSON number and a String for text.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class RatingInfo(
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("rating")
    val rating: Any? = null
) : Serializable
