/*
 * Holds one library item; id, name, thumbnail and sourceUrl must be non-null.
 */
package com.fennevia.model

data class BadLibraryItemModel(
    val id: String,
    val category: String?,
    val name: String,
    val thumbnail: String,
    val sourceUrl: String,
    val seeMoreUrl: String?,
    val categoryId: String?
)
