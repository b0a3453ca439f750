package live.model

import kotlinx.serialization.Serializable

/**
 * A missing nextPollIntervalSec stays null, and stopPolling defaults to false.
 */
@Serializable
data class LivePollResponse(
    val liveStatus: LivePollStatus? = null,
    val nextPollIntervalSec: Int? = null,
    val stopPolling: Boolean = false,
    val liveNudgeStatus: List<String> = emptyList(),
)
