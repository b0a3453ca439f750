package live.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds one value: seconds between polls while an item is upcoming (30 when the key is absent).
 */
@Serializable
data class PollingPolicy(
    @SerialName("upcoming_interval_sec") val upcomingIntervalSec: Int = 30,
)
