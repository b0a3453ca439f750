/*
 * Holds display settings read from JSON: an icon URL, text, colour, a visibility flag and a badge
 * animation flag.
 */
package com.fennevia.v2.monetisation.offerings.model.postOrder

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Missing Boolean keys stay null rather than false.
 */
data class DynamicMetaData(
    @SerializedName("icon_url") val iconUrl : String?,
    @SerializedName("text") val text : String?,
    @SerializedName("colour") val colour : String?,
    @SerializedName("visible") val visible : Boolean?,
    @SerializedName("is_animate_discount_badge") val isAnimateDiscountBadge : Boolean?
): Serializable
