package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @suppress
 */
@Serializable
internal data class BatchIdentifiers(
    @SerialName("moe_user_id")
    val moeUserId: String? = null,
    @SerialName("user_identities")
    val userIdentities: Map<String, String>? = null,
    @SerialName("previous_identities")
    val previousIdentities: Map<String, String>? = null,
    @SerialName("segment_id")
    val segmentAnonymousId: String? = null,
    @SerialName("m_particle_id")
    val mParticleAnonymousId: String? = null
)
