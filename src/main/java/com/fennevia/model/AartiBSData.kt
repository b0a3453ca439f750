/*
 * Carries a call-to-action text, deeplink and description mapped from JSON by Gson names, with
 * equality and hashing over exactly those three fields.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AartiBSData(
    @SerializedName("cta_text") var ctaText: String? = null,
    @SerializedName("deeplink") var deeplink: String? = null,
    @SerializedName("description") var description: String? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AartiBSData

        if (ctaText != other.ctaText) return false
        if (deeplink != other.deeplink) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls contribute 0 and each step multiplies by 31, so an instance with every field null
        // hashes to 0.
        var result = ctaText?.hashCode() ?: 0
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }
}
