/*
 * Groups the top-level response sections under snake_case keys. Each section is nullable with a
 * null default, so a missing key leaves it null, and three overlay keys share the
 * OverlayScreenData type.
 */
package live.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveResponse(
    @SerialName("live_data") val liveData: LiveEventData? = null,
    @SerialName("live_screen") val liveScreen: LiveScreenData? = null,
    @SerialName("loading_screen") val loadingScreen: LoadingScreenData? = null,
    @SerialName("paused_screen") val pausedScreen: OverlayScreenData? = null,
    @SerialName("stream_ended_screen") val streamEndedScreen: OverlayScreenData? = null,
    @SerialName("sudden_end_screen") val suddenEndScreen: OverlayScreenData? = null,
    val polling: PollingPolicy? = null,
)
