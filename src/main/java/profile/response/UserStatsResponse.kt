/*
 * Wraps an optional user; a response without it leaves user null.
 */
package profile.response

import kotlinx.serialization.Serializable

@Serializable
data class UserStatsResponse(
    val user: UserStatsUser? = null,
)
