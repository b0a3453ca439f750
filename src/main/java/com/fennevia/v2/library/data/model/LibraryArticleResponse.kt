/*
 * Pairs a string primaryId with one library item whose JSON key Gson fixes as "library", and
 * carries a companion TABLE_NAME constant.
 */
package com.fennevia.v2.library.data.model

import com.google.gson.annotations.SerializedName

data class LibraryArticleResponse(var primaryId: String,
                                  @SerializedName("library")
                                  var library: LibraryDetailItemModel) {
    companion object {
        const val TABLE_NAME = "libraryArticle"
    }
}
