/*
 * Serializable widget model that pairs the layout fields it overrides from BaseWidget with a list
 * of store cards and an optional progress indicator. copyElement returns either the same instance
 * or null. renderContent passes the widget itself to FeaturedStoresCard, together with two
 * remembered key sets and an action callback.
 */
package teltaza.data

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navigation2.BaseWidget
import app.analytics8.VideoPlayer as ContentFeedPresenter
import app.widgets.FeaturedStoresCard
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Widget listing featured stores. It only counts as visible while
 * [visible] is set and [items] is not empty.
 */
@Serializable
@SerialName("featured_stores_card_v0")
data class FeaturedStoresCardWidgetV0(
    @SerialName("widget_id") override val id: String? = null,
    override val visible: Boolean = true,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
    @SerialName("top_margin") override val topMargin: Int = 0,
    @SerialName("event_params") override val eventParams: Map<String, @Contextual Any?>? = null,
    @SerialName("progress_indicator") val progressIndicator: ProgressIndicatorV0? = null,
    val items: List<StoreCardData> = emptyList(),
) : BaseWidget() {
    val isVisible: Boolean get() = visible
    /**
     * Returns this instance itself, not a copy, so callers share the same object.
     */
    override fun copyElement(): BaseWidget? =
        if (visible && items.isNotEmpty()) this else null

    @Composable
    override fun renderContent(
        modifier: Modifier,
        presenter: VideoPlayer?,
        parentPresenter: VideoPlayer?,
        onEvent: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // remember keeps both sets alive across recompositions, so keys added by
        // FeaturedStoresCard persist until this call leaves composition.
        val viewedItems = remember { mutableSetOf<String>() }
        val loggedItems = remember { mutableSetOf<String>() }
        // onAction casts cta to CtaComponent, giving null otherwise, and falls back to this widget
        // when the source is not a BaseWidget; when onEvent is null the action is dropped.
        FeaturedStoresCard(
            widget = this,
            modifier = modifier,
            onAction = { cta, source -> onEvent?.invoke(cta as? CtaComponent, source as? BaseWidget ?: this) },
            impressedPageKeys = viewedItems,
            impressedSkuKeys = loggedItems,
        )
    }
}
