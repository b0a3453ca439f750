/*
 * Event reporting whether setting a song as ringtone succeeded, and why not.
 */
package app.player

data class SetResult(
    val songId: String,
    val success: Boolean,
    val failureReason: String?,
    val position: Int?,
) : PlayerEvent
