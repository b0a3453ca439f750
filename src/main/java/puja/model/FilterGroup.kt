package puja.model

import serialization.*

@WithSerializer
data class FilterGroup(
    val type: String = "LIST",
    val items: List<FilterItem> = emptyList(),
)
