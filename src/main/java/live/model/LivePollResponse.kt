/*
 * Describes a poll reply: a missing live_status or next_poll_interval_sec stays null, stop_polling
 * falls back to false and live_nudge_status to an empty list.
 */
package live.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LivePollResponse(
    @SerialName("live_status") val liveStatus: LivePollStatus? = null,
    @SerialName("next_poll_interval_sec") val nextPollIntervalSec: Int? = null,
    @SerialName("stop_polling") val stopPolling: Boolean = false,
    @SerialName("live_nudge_status") val liveNudgeStatus: List<LiveNudgeStatus> = emptyList(),
)
