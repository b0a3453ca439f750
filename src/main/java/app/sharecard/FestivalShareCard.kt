/*
 * Holds one share card's title, image URL and the CTAs attached to it.
 */
package app.sharecard

import app.components.CtaComponent

internal data class FestivalShareCard(
    val title: String,
    val imageUrl: String,
    val ctas: List<CtaComponent>,
)
