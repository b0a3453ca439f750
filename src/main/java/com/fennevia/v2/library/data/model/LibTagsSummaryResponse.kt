/*
 * Wraps a nullable list of tag summaries under a numeric primaryId, with equality covering both
 * properties.
 */
package com.fennevia.v2.library.data.model

import com.google.gson.annotations.SerializedName

@Suppress("EqualsOrHashCode")
data class LibTagsSummaryResponse(
    val primaryId: Int,
    @SerializedName("tagsSummary")
    var tagsSummary: List<LibTagSummaryResponseModel>?
) {
    companion object {
        const val TABLE_NAME = "libraryTagSummary"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibTagsSummaryResponse) return false

        return primaryId == other.primaryId && tagsSummary == other.tagsSummary
    }
}
