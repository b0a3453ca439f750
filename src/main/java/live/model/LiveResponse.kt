package live.model

import kotlinx.serialization.Serializable

/**
 * Every screen is nullable with a null default, so a response with none of these keys decodes to
 * all nulls.
 */
@Serializable
data class LiveResponse(
    val liveData: LiveEventData? = null,
    val liveScreen: LiveScreenData? = null,
    val loadingScreen: LoadingScreenData? = null,
    val pausedScreen: OverlayScreenData? = null,
    val streamEndedScreen: OverlayScreenData? = null,
    val suddenEndScreen: OverlayScreenData? = null,
    val polling: PollingPolicy? = null,
)
