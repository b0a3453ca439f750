/*
 * Describes a set of action cards with close text, a delay and an unsubscribe bottom sheet, all
 * nullable and Gson-mapped, compared and hashed field by field.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActionCards(
    @SerializedName("cards") var cards : List<Card>? = null,
    @SerializedName("close_card_text") var closeCardText : String? = null,
    @SerializedName("delay") var delay : Long?   = null,
    @SerializedName("unsubscribe_bottomsheet") var unsubscribeBottomsheet : UnsubscribeBottomsheet? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionCards

        // List equality is element-wise and order-sensitive, relying on each element's equals.
        if (cards != other.cards) return false
        if (closeCardText != other.closeCardText) return false
        // Kotlin != on Long? compares values, not boxed identity, so equal delays match.
        if (delay != other.delay) return false
        if (unsubscribeBottomsheet != other.unsubscribeBottomsheet) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cards?.hashCode() ?: 0
        result = 31 * result + (closeCardText?.hashCode() ?: 0)
        result = 31 * result + (delay?.hashCode() ?: 0)
        result = 31 * result + (unsubscribeBottomsheet?.hashCode() ?: 0)
        return result
    }
}
