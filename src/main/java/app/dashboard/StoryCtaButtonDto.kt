/*
 * Serializable call-to-action button: an optional title and target, both null by default.
 */
package app.dashboard

import kotlinx.serialization.Serializable

@Serializable
public data class StoryCtaButtonDto(
  public val title: StoryTextDto? = null,
  public val cta: StoryCtaDto? = null,
) {
  public companion object
}
