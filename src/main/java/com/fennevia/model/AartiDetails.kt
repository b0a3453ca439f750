/*
 * Groups an aarti price with pill info and two bottom-sheet payloads, one for the sufficient and
 * one for the insufficient case, comparing and hashing all four fields.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AartiDetails(
    @SerializedName("aarti_price") var aartiPrice: Int? = null,
    @SerializedName("insufficient_pm_bottomsheet_info") var insufficientPmBottomsheetInfo: AartiBSData? = null,
    @SerializedName("pill_info") var pillInfo: PillInfo? = null,
    @SerializedName("sufficient_pm_bottomsheet_info") var sufficientPmBottomsheetInfo: AartiBSData? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AartiDetails

        if (aartiPrice != other.aartiPrice) return false
        // Nested AartiBSData fields compare through its own field-by-field equals, so equality is
        // structural all the way down.
        if (insufficientPmBottomsheetInfo != other.insufficientPmBottomsheetInfo) return false
        if (pillInfo != other.pillInfo) return false
        if (sufficientPmBottomsheetInfo != other.sufficientPmBottomsheetInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // The Int price seeds the hash directly: a price of 5 with every other field null gives 5,
        // then 155, 4805 and finally 148955.
        var result = aartiPrice ?: 0
        result = 31 * result + (insufficientPmBottomsheetInfo?.hashCode() ?: 0)
        result = 31 * result + (pillInfo?.hashCode() ?: 0)
        result = 31 * result + (sufficientPmBottomsheetInfo?.hashCode() ?: 0)
        return result
    }
}
