/*
 * Holds a card's cta, icon, text and code, all nullable with null defaults, and overrides equals
 * and hashCode together so both read the same three fields and equal instances share a hash.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CardInfo(
    @field:SerializedName("cta")
    var cta: Cta? = null,
    @field:SerializedName("icon")
    var icon: Attachment? = null,
    @field:SerializedName("text")
    var text: String? = null,
    @field:SerializedName("code")
    var code: String? = null
): Serializable {

    // code takes no part in equality or hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals a CardInfo.
        if (javaClass != other?.javaClass) return false

        other as CardInfo

        if (cta != other.cta) return false
        if (icon != other.icon) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field hashes as 0, so an all-null CardInfo hashes to 0.
        var result = cta?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }
}
