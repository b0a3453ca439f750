/*
 * Describes a server-driven bottom-sheet widget decoded from JSON with kotlinx.serialization,
 * holding a status, a next slot and alternatives. copyElement is the filtering step: it drops the
 * widget when it is not visible or has nothing to show, and rebuilds the alternatives list.
 * renderContent hands the widget to SlotStatusContent and forwards its clicks to the optional
 * callback.
 */
package teltaza.data

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer as MediaManager
import app.navigation2.BaseWidget
import app.widgets.SlotStatusContent
import app.widgets.StoreCardWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveSlotStatusBottomSheetV0(
    @SerialName("widget_id") override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    override val visible: Boolean = true,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
    @SerialName("top_margin") override val topMargin: Int = 0,
    @SerialName("meta_data") val metaData: Map<String, String> = emptyMap(),
    val status: LiveSlotStatusV0? = null,
    @SerialName("next_slot") val nextSlot: LiveSlotNextV0? = null,
    val alternatives: LiveSlotAlternativesV0? = null,
) : BaseWidget() {
    val isVisible: Boolean get() = visible

    val isHasGutter: Boolean get() = hasGutter

    override fun copyElement(): BaseWidget? {
        // A widget with visible set to false returns null, the same result as one with neither
        // status nor next slot.
        if (!visible) return null
        // Without a status or a next slot there is nothing to show.
        if (status == null && nextSlot == null) return null

        // Status and next slot pass through unchanged, and a null alternatives stays null. Only
        // the alternatives' data list is rebuilt, keeping the cards whose own copyElement is
        // non-null.
        return copy(
            alternatives = alternatives?.let { alt ->
                alt.copy(
                    data = alt.data.mapNotNull { it.copyElement() as StoreCardWidget? },
                )
            },
        )
    }

    @Composable
    override fun renderContent(
        modifier: Modifier,
        mediaManager: VideoPlayer?,
        otherMediaManager: VideoPlayer?,
        onClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // Both click arguments are cast back to CtaComponent? and BaseWidget before forwarding.
        // With a null onClick, clicks are ignored.
        SlotStatusContent(this, modifier) { cta, widget -> onClick?.invoke(cta as CtaComponent?, widget as BaseWidget) }
    }
}
