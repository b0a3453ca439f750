/*
 * Holds two optional raw pages for kotlinx.serialization: the main page and a bottom sheet, which
 * is read from and written to the key bottom-sheet. Both default to null when absent, and equality
 * covers both.
 */
package app.payload2

import app.payload2.GenericSduiRawPage as RawPage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GenericSduiDataWrapper(val page: RawPage? = null, @SerialName("bottom-sheet") val bottomSheet: RawPage? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericSduiDataWrapper) return false
        if (page != other.page) return false
        if (bottomSheet != other.bottomSheet) return false
        return true
    }

    override fun hashCode(): Int {
        // A null page hashes as 0, so with both pages null the result is 31 * 0 + 0 = 0.
        var result = page?.hashCode() ?: 0
        result = 31 * result + (bottomSheet?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GenericSduiDataWrapper(page=$page, bottomSheet=$bottomSheet)"
    }

    companion object
}
