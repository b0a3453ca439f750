/*
 * Holds the outcome of setting a ringtone and an optional failure reason.
 */
package app.ringtone2

data class SetRingtoneResult(
    val isSuccess: Boolean,
    val failureReason: String?
)
