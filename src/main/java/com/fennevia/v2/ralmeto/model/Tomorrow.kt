/*
 * Pairs a title with a List<Any>, so callers must cast each element.
 */
package com.fennevia.v2.ralmeto.model

data class Tomorrow(
    val data: List<Any>,
    val title: String
)
