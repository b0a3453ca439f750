/*
 * Defines a membership status widget that is read from serialized data and drawn by passing itself
 * to the composable paywall2.MembershipStatusWidget. Every property has a default, so input may
 * contain any subset of its keys.
 */
package paywall.model

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import app.navigation2.BaseWidget
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName is the name kotlinx.serialization uses for this class, and the property-level
 * names map snake_case keys such as widget_id and status_chip onto the fields.
 */
@Serializable
@SerialName("membership_status_widget_v0")
data class MembershipStatusWidgetV0(
    @SerialName("widget_id") override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    override val visible: Boolean = true,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
    @SerialName("top_margin") override val topMargin: Int = 0,
    @SerialName("show_divider") val showDivider: Boolean = false,
    val title: String? = null,
    @SerialName("status_chip") val statusChip: MembershipStatusChipV0? = null,
    val benefits: List<String> = emptyList(),
    val rows: List<MembershipStatusRowV0> = emptyList()
) : BaseWidget() {
    @Composable
    override fun renderContent(
        modifier: Modifier,
        primaryHandler: VideoPlayer?,
        secondaryHandler: VideoPlayer?,
        function: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // Only the widget and the modifier are passed on; the handlers and the callback are not
        // used when drawing.
        paywall2.MembershipStatusWidget(
            this, modifier
        )
    }

    /**
     * A hidden widget (visible false) gives null, and a visible one returns this same instance
     * rather than a new copy.
     */
    override fun copyElement(): BaseWidget? = if (visible) this else null
}
