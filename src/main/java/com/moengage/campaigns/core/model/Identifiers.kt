package com.moengage.campaigns.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the identifier of the current user. It may contain the `uniqueID` or the `userIdentities` of the
 * user.
 */
@Serializable
data class Identifiers(
    val uid: String? = null,

    @SerialName("user_identities")
    val userIdentities: Map<String, String>? = null
)
