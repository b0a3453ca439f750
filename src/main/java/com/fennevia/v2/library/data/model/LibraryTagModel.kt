/*
 * Tag record with text fields and an active flag.
 */
package com.fennevia.v2.library.data.model

data class LibraryTagModel(
    val id: String,
    val name: String,
    val description: String,
    val language: String,
    val image: String,
    val active: Boolean,
    var list: List<LibraryDetailItemModel>? = null,
)
