/*
 * Serializable banner data with a title, an icon and an optional cta, each defaulting to an empty
 * string or null when its key is absent.
 */
package lanvomex.network

import kotlinx.serialization.Serializable

@Serializable
public data class CalendarBanner(
  public val title: String = "",
  public val icon: String = "",
  public val cta: CalendarBannerCta? = null,
) {
  public companion object
}
