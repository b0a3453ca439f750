package com.fennevia.v2.monetisation.offerings.model.postOrder

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable

/**
 * Every field is nullable, so a null visible or isAnimateDiscountBadge needs a caller-chosen
 * default.
 */
data class DynamicMetaData(
    @JsonField("icon_url") val iconUrl : String?,
    @JsonField("text") val text : String?,
    @JsonField("colour") val colour : String?,
    @JsonField("visible") val visible : Boolean?,
    @JsonField("is_animate_discount_badge") val isAnimateDiscountBadge : Boolean?
): Serializable
