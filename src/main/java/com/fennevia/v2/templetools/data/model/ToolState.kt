/*
 * Groups StateDescription values for the locked, unlocked, balance-error and secondary-action
 * cases plus two plain strings, and is held by both Tool and ToolCategoryInfo.
 */
package com.fennevia.v2.templetools.data.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ToolState(
        @field:SerializedName("locked") val locked: StateDescription?,
        @field:SerializedName("unlocked") val unlocked: StateDescription?,
        @field:SerializedName("balance_error") val balanceError: StateDescription?,
        @field:SerializedName("cta_secondary") var ctaSecondary: StateDescription?,
        @field:SerializedName("secondary_desc") var secondaryDesc: String?,
        @field:SerializedName("milestone_text") var milestoneText: String?,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToolState

        if (locked != other.locked) return false
        if (unlocked != other.unlocked) return false
        if (balanceError != other.balanceError) return false
        if (ctaSecondary != other.ctaSecondary) return false
        if (secondaryDesc != other.secondaryDesc) return false
        if (milestoneText != other.milestoneText) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, so a field's weight depends on
     * its position. With only milestoneText set, the result is that string's hash; with only
     * locked set, it is locked's hash times 31^5 = 28629151, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = locked?.hashCode() ?: 0
        result = 31 * result + (unlocked?.hashCode() ?: 0)
        result = 31 * result + (balanceError?.hashCode() ?: 0)
        result = 31 * result + (ctaSecondary?.hashCode() ?: 0)
        result = 31 * result + (secondaryDesc?.hashCode() ?: 0)
        result = 31 * result + (milestoneText?.hashCode() ?: 0)
        return result
    }
}
