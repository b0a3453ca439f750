/*
 * Bundles a streak screen's texts, main icon, day items and two optional call-to-action buttons.
 */
package app.messages

public data class StreakViewInfo(
  val title: String,
  val description: String,
  val subtitle: String,
  val mainIconUrl: String,
  val mainIconType: MediaKind,
  val items: List<StreakDayItem>,
  val ctaAffirmative: StreakCta?,
  val ctaFallback: StreakCta?,
)
