/*
 * Pairs a reassignable string id with a single optional tag model.
 */
package com.fennevia.v2.library.data.model

data class LibraryTagById(
    var primaryId: String,
    val tag: LibraryTagModel?
) {
    companion object {
        const val TABLE_NAME = "libraryTag"
    }
}
