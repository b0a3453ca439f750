/*
 * Serializable filter entry; every field has a default, so input may omit any of them.
 */
package puja.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterItem(
    val name: String = "",
    val slug: String = "",
    val image: String? = null,
    val priority: Int = 0
)
