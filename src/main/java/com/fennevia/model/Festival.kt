/*
 * Immutable pairing of a title with a web URL, compared by value.
 */
package com.fennevia.model

data class Festival(
    val title: String,
    val webUrl: String
)
