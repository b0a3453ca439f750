/*
 * Unlike its sibling period classes, holds a single Data object instead of a list.
 */
package com.fennevia.v2.ralmeto.model

data class Today(
    val data: Data,
    val title: String
)
