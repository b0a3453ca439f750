/*
 * Holds one page of library items for a format, keyed by primaryId and a timestamp string; Gson
 * fills the nullable list from "libraries".
 */
package com.fennevia.v2.library.data.model

import com.google.gson.annotations.SerializedName

@Suppress("EqualsOrHashCode")
data class LibraryDetailResponse(
    var primaryId: String,
    var page: Int,
    var timeStamp: String,
    var format: String,
    @SerializedName("libraries")
    var libraries: List<LibraryDetailItemModel>?
) {
    companion object {
        const val TABLE_NAME = "libraryLandingList"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibraryDetailResponse) return false

        // Page and timeStamp both count, so the same items on another page or time are unequal.
        return primaryId == other.primaryId &&
                page == other.page &&
                timeStamp == other.timeStamp &&
                format == other.format &&
                libraries == other.libraries
    }
}
