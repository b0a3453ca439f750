/*
 * Describes one day entry: media kind and URL, label, and an optional bonus badge.
 */
package app.messages

public data class StreakDayItem(
  val mediaType: MediaKind,
  val mediaUrl: String,
  val label: String,
  val bonusBadgeUrl: String?,
)
