/*
 * Serializable page of tags, identified by an integer id and page number, where the tag list may
 * be null.
 */
package com.fennevia.v2.library.data.model

import java.io.Serializable

data class LibraryTagResponse(
    val primaryId: Int,
    val page: Int,
    val tags: List<LibraryTagModel>?,
): Serializable {
    companion object {
        const val TABLE_NAME = "libraryTags"
    }
}
