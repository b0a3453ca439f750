package puja.model

import serialization.*
import kotlinx.serialization.Serializable as WithSerializer

@WithSerializer
data class FilterGroup(
    val type: String = "LIST",
    val items: List<FilterItem> = emptyList(),
)
