package paywall.model

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import app.navigation2.BaseWidget
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.Serializable

@Serializable
data class MembershipStatusWidgetV0(
    override val id: String? = null,
    override val eventParams: Map<String, String>? = null,
    override val visible: Boolean = true,
    override val widthPercent: Int = 100,
    override val hasGutter: Boolean = true,
    override val topMargin: Int = 0,
    val showDivider: Boolean = false,
    val title: String? = null,
    val statusChip: MembershipStatusChipV0? = null,
    val benefits: List<MembershipStatusBenefitRowV0> = emptyList(),
    val rows: List<MembershipStatusCellV0> = emptyList()
) : BaseWidget() {
    /**
     * Rendering is delegated with only this widget and the modifier; both handlers and the
     * function argument are ignored.
     */
    @Composable
    override fun renderContent(
        modifier: Modifier,
        primaryHandler: VideoPlayer?,
        secondaryHandler: VideoPlayer?,
        function: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        paywall2.renderStatusWidget(
            this, modifier
        )
    }

    /**
     * Returning null lets callers drop hidden widgets from a list with a null filter.
     */
    override fun copyElement(): BaseWidget? = if (visible) this else null
}
