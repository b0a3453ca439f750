/*
 * Serializable live screen payload grouping header, tag, overflow menu, interactions, nudge and
 * bottom gradient, with snake_case keys mapped through SerialName and every field defaulted so
 * absent keys decode to null or empty.
 */
package live.model

import app.navigation2.MediaComponent as BannerItem
import app.navigation2.InteractionComponent as Interaction
import app.ordertracker.GlobalOrderStatusTrackerNudgeV0 as ChatMessage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * BannerItem, Interaction and ChatMessage are import aliases, so their serialized forms come from
 * the aliased imported types.
 */
@Serializable
data class LiveScreenData(
    val header: LiveHeaderData? = null,
    val tag: BannerItem? = null,
    @SerialName("overflow_menu") val overflowMenu: LiveMenuData? = null,
    val interactions: List<Interaction> = emptyList(),
    @SerialName("live_nudge") val liveNudge: ChatMessage? = null,
    @SerialName("bottom_gradient") val bottomGradient: LiveGradientData? = null,
    @SerialName("interaction_fx_scale") val interactionFxScale: Map<String, Double> = emptyMap(),
    @SerialName("exit_after_fulfilled_sec") val exitAfterFulfilledSec: Int? = null,
    @SerialName("fulfilled_nudge_delay_sec") val fulfilledNudgeDelaySec: Int? = null,
)
