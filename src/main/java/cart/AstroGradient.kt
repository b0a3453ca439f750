/*
 * Serializable holder for a gradient's color strings, empty when none are given.
 */
package cart

import kotlinx.serialization.Serializable

@Serializable
data class AstroGradient(
    val colors: List<String> = emptyList()
)
