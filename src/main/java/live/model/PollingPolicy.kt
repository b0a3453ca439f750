package live.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How often the live screen polls while the event is upcoming; 30 seconds when absent. */
@Serializable
data class PollingPolicy(
    @SerialName("upcoming_interval_sec") val upcomingIntervalSec: Int = 30,
)
