/*
 * Pairs an optional Session with an optional guest user id.
 */
package app.preferences

data class LegacyFlashAuth(
    val token: Session?,
    val guestUserId: String?
)
