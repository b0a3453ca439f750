/*
 * Pairs a title and subtitle with an optional image URL and an optional Cta.
 */
package app.calendar

import lanvomex.network.Cta as LanvomexContent

data class DevotionalItem(
	val title: String,
	val subtitle: String,
	val imageUrl: String?,
	val cta: LanvomexContent?,
)
