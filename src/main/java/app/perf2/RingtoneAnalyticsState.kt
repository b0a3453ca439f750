/*
 * Set-ringtone and permission context attached to ringtone screen events.
 */
package app.perf2

import app.payload.StoredRingtone

data class RingtoneAnalyticsState(
    val setRingtone: StoredRingtone?,
    val permissionEnabled: Boolean,
    val membershipStatus: String,
    val membershipRank: Int?,
)
