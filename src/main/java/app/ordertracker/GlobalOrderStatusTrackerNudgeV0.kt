/*
 * Describes a serializable order-status nudge widget and draws it through OrderStatusTracker.
 * copyElement keeps the widget only while it is visible and has items. renderContent adds a
 * callback that reports a tapped item's cta with a one-item copy of this widget.
 */
package app.ordertracker

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navigation2.BaseWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from the input still decode, and an empty object
 * yields a visible, full-width widget with no items.
 */
@Serializable
@SerialName("global_order_status_tracker_nudge_v0")
data class GlobalOrderStatusTrackerNudgeV0(
    @SerialName("widget_id")
    override val id: String? = null,
    @SerialName("event_params")
    override val eventParams: Map<String, String>? = null,
    override val visible: Boolean = true,
    @SerialName("width_percent")
    override val widthPercent: Int = 100,
    @SerialName("has_gutter")
    override val hasGutter: Boolean = true,
    @SerialName("top_margin")
    override val topMargin: Int = 0,
    @SerialName("meta_data")
    val metaData: Map<String, String> = emptyMap(),
    val carousel: OrderStatusTrackerCarouselConfig? = null,
    val items: List<OrderStatusTrackerItemV0> = emptyList(),
) : BaseWidget() {
    override fun copyElement(): BaseWidget? {
        // A hidden widget, or one with an empty items list, yields null; otherwise the same
        // instance is returned, not a copy.
        return if (!visible || items.isEmpty()) null else this
    }

    @Composable
    override fun renderContent(
        modifier: Modifier,
        scope: VideoPlayer?,
        parentScope: VideoPlayer?,
        fallback: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // Reports a tapped status as its CTA with a copy of this widget carrying that item.
        val onItemsChanged: (OrderStatusTrackerItemV0) -> Unit = remember(fallback, this) {
            { item -> fallback?.invoke(item.cta, copy(items = listOf(item))) }
        }
        OrderStatusTracker(this, modifier, fallback, onItemsChanged)
    }
}
