/*
 * Serializable occupation record whose id and two name fields default to null.
 */
package profile.response

import kotlinx.serialization.Serializable

@Serializable
data class OccupationDetails(
    val id: String? = null,
    val occupation: String? = null,
    val occupationHindi: String? = null,
)
