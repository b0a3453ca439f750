/*
 * Describes one timeline step by an optional id, state and text, each defaulting to null.
 */
package paywall.model

import kotlinx.serialization.Serializable

import app.navigation2.TextComponent

@Serializable
data class PaywallTimelineStep(
    val id: String? = null,
    val state: String? = null,
    val text: TextComponent? = null
) {
  companion object
}
