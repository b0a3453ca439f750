/*
 * Wraps an optional continue-CTA label, which stays null when the key is absent.
 */
package app.reels

import kotlinx.serialization.Serializable

@Serializable
data class ReelContinueCtaTheme(
    val label: ReelContinueCtaLabel? = null,
)
