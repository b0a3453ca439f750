package live.model

import app.navigation2.MediaComponent as BannerItem
import app.navigation2.Interaction
import app.ordertracker.ChatMessage
import kotlinx.serialization.Serializable

/**
 * All fields default, so an empty object decodes; exitAfterFulfilledSec and fulfilledNudgeDelaySec
 * stay null when absent, distinct from zero, and interactionFxScale defaults to an empty map.
 */
@Serializable
data class LiveScreenData(
    val header: LiveHeaderData? = null,
    val tag: BannerItem? = null,
    val overflowMenu: LiveMenuData? = null,
    val interactions: List<Interaction> = emptyList(),
    val liveNudge: ChatMessage? = null,
    val bottomGradient: LiveGradientData? = null,
    val interactionFxScale: Map<String, Double> = emptyMap(),
    val exitAfterFulfilledSec: Int? = null,
    val fulfilledNudgeDelaySec: Int? = null,
)
