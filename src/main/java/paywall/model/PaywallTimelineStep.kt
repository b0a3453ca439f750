package paywall.model

import app.navigation2.TextComponent

/**
 * All three fields default to null, so PaywallTimelineStep() is valid.
 */
@u90.h
data class PaywallTimelineStep(
    val id: String? = null,
    val state: String? = null,
    val text: TextComponent? = null
) {
  companion object
}
