/*
 * Holds a user id, a phone number and an email, all non-null strings.
 */
package app.preferences

data class LegacyFlashContact(
    val userId: String,
    val phoneNumber: String,
    val email: String
)
