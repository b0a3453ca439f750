package com.moengage.campaigns.core.internal.model.ulink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Class used for holding the universal link click tracking data.
 *
 * @property campaignInfo The campaign information serialized to a string.
 * @property clickTimestamp This is the timestamp of the click.
 */
@Serializable
data class UniversalLinkClickTrackData internal constructor(
    @SerialName("moeq") val campaignInfo: String,
    @SerialName("timestamp") val clickTimestamp: Long,
)
