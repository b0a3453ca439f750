/*
 * Serializable border settings whose fields fall back to zero or null when absent.
 */
package paywall.model

import kotlinx.serialization.Serializable

@Serializable
data class BorderComponentV0(
	val radius: Int = 0,
	val width: Int = 0,
	val color: String? = null
)
