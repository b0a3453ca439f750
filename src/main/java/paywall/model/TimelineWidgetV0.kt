/*
 * Describes a serializable paywall widget, tagged "timeline_widget_0", that holds a list of
 * timeline steps, an optional theme and the common BaseWidget settings. renderContent passes the
 * steps and theme to showTimeline, turning a null list into an empty one, and ignores both players
 * and the link handler. copyElement drops the widget when it is hidden or has no steps. equals,
 * hashCode and toString are written out by hand, and each covers all eight constructor properties.
 */
package paywall.model

import app.navigation2.CtaComponent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import kotlinx.serialization.json.JsonElement
import paywall.showTimeline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import app.navigation2.BaseWidget

/**
 * Every constructor parameter has a default, so any key may be absent from the JSON; JsonNames
 * also lets steps be read from "items" or "timeline" and id from "widget_id".
 */
@Serializable
@SerialName("timeline_widget_0")
class TimelineWidgetV0(
    @JsonNames("items", "timeline") val steps: List<PaywallTimelineStep>? = null,
    val theme: PaywallTimelineTheme? = null,
    @JsonNames("widget_id") override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, JsonElement>? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
    @SerialName("top_margin") override val topMargin: Int = 0,
    override val visible: Boolean = true
) : BaseWidget() {

    @Composable
    override fun renderContent(
        modifier: Modifier,
        player: VideoPlayer?,
        secondPlayer: VideoPlayer?,
        handleLink: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // showTimeline never receives null steps, although theme can still be null.
        val rows = steps ?: emptyList()
        showTimeline(
            steps = rows,
            theme = theme,
            modifier = modifier
        )
    }

    /**
     * Returns this same instance, not a copy, when the widget is visible and has at least one
     * step; a hidden widget, or one whose steps are null or empty, yields null.
     */
    override fun copyElement(): BaseWidget? {
        if (!visible) return null
        val rows = steps
        if (rows.isNullOrEmpty()) return null
        return this
    }

    override fun toString(): String {
        return "TimelineWidgetV0(steps=$steps, theme=$theme, id=$id, eventParams=$eventParams, widthPercent=$widthPercent, hasGutter=$hasGutter, topMargin=$topMargin, visible=$visible)"
    }

    /**
     * Combines the fields in the same order as equals with multiplier 31, counting a null as 0 and
     * adding the Ints directly; a property added to equals must be added here as well.
     */
    override fun hashCode(): Int {
        var value = steps?.hashCode() ?: 0
        value = 31 * value + (theme?.hashCode() ?: 0)
        value = 31 * value + (id?.hashCode() ?: 0)
        value = 31 * value + (eventParams?.hashCode() ?: 0)
        value = 31 * value + widthPercent
        value = 31 * value + hasGutter.hashCode()
        value = 31 * value + topMargin
        value = 31 * value + visible.hashCode()
        return value
    }

    /**
     * Compares all eight properties by value, so the steps list and the eventParams map are
     * compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineWidgetV0) return false
        if (steps != other.steps) return false
        if (theme != other.theme) return false
        if (id != other.id) return false
        if (eventParams != other.eventParams) return false
        if (widthPercent != other.widthPercent) return false
        if (hasGutter != other.hasGutter) return false
        if (topMargin != other.topMargin) return false
        if (visible != other.visible) return false
        return true
    }
}
