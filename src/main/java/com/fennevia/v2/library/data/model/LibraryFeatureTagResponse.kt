/*
 * Serializable holder pairing an integer id and a mutable timestamp with tags.
 */
package com.fennevia.v2.library.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LibraryFeatureTagResponse(
    val primaryId: Int,
    var timeStamp: String,
    @SerializedName("tags")
    val tags: List<LibraryTagModel>?,
): Serializable {
    companion object {
        const val TABLE_NAME = "libraryFeatureTags"
    }
}
