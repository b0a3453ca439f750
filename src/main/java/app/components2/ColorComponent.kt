/*
 * Serializable colour spec: a type, colour strings, and an alpha that defaults to 1.
 */
package app.components2

import kotlinx.serialization.Serializable

@Serializable
data class ColorComponent(
    val type: String? = null,
    val color: List<String> = emptyList(),
    val alpha: Float = 1f,
)
