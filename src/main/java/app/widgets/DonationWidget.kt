/*
 * Decodes a donation widget from JSON under the "pandit_donation" type name and draws it through
 * DonationItem. copyElement hides the widget unless it is visible and has amount options, and
 * renderContent pairs each action DonationItem emits with this widget before passing it on.
 */
package app.widgets

import app.navigation2.CtaComponent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import donation.DonationItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics8.VideoPlayer
import app.navigation2.BaseWidget

/**
 * The serial name is the type tag matched in polymorphic decoding, and any key missing from the
 * JSON takes the default below.
 */
@Serializable
@SerialName("pandit_donation")
data class DonationWidget(
    val title: String = "Add donation for PanditJi",
    val subtitle: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("check_label") val checkLabel: String? = null,
    @SerialName("is_opted_for_auto_tip") val isOptedForAutoTip: Boolean = false,
    @SerialName("amount_options") val amountOptions: List<DonationWidgetAmountOptions?> = emptyList(),
    override val id: String? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 0,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
) : BaseWidget() {
    /**
     * Returns this same instance, not a copy. Null entries still count, so visible=true with
     * [null] keeps the widget, while an empty list or visible=false gives null.
     */
    override fun copyElement(): BaseWidget? = if (visible && amountOptions.isNotEmpty()) this else null

    @Composable
    override fun renderContent(
        modifier: Modifier,
        ssrPlayer: VideoPlayer?,
        player: VideoPlayer?,
        onAction: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // When the caller passes no onAction, every action is dropped.
        DonationItem(
            donationData = this,
            modifier = modifier,
            onAction = { action -> onAction?.invoke(action, this) }
        )
    }
}
