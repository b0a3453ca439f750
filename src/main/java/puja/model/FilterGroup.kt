/*
 * Serializable group of filter items, tagged by a type that defaults to LIST.
 */
package puja.model

import serialization.*
import kotlinx.serialization.Serializable

@Serializable
data class FilterGroup(
    val type: String = "LIST",
    val items: List<FilterItem> = emptyList(),
)
