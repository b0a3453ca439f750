/*
 * Holds a call-to-action label and an optional deeplink target.
 */
package app.messages

public data class StreakCta(
  val text: String,
  val deeplink: String?,
)
