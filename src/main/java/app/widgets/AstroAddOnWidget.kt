package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cart.AstroAddOnPayload
import astroui.AstroAddOnCard
import app.navigation2.BaseWidget
import kotlinx.serialization.Serializable
import widgetactions.WidgetClickLambdas
import widgetlayout.WidgetLayout

@Serializable
data class AstroAddOnWidget(
    val payload: AstroAddOnPayload = AstroAddOnPayload(),
    private val id: String? = null,
    private val widthPercent: Int = 100,
    private val eventParams: Map<String, String>? = null,
    private val topMargin: Int = 0,
    private val visible: Boolean = true,
    private val hasGutter: Boolean = false,
) : BaseWidget() {
    override fun getId(): String? = id
    override fun getWidthPercent(): Int = widthPercent
    override fun getEventParams(): Map<String, String>? = eventParams
    override fun getTopMargin(): Int = topMargin
    override fun isVisible(): Boolean = visible
    override fun isHasGutter(): Boolean = hasGutter

    // Shown only while visible and the payload carries its content.
    override fun asVisible(): BaseWidget? {
        // A missing lanvomexPdfImageUrl hides the widget even when visible is true.
        return if (visible && payload.lanvomexPdfImageUrl != null) this else null
    }

    @Composable
    override fun Content(
        modifier: Modifier,
        layout: WidgetLayout?,
        parentLayout: WidgetLayout?,
        onEvent: ((Any?, Any?) -> Unit)?,
    ) {
        // The click handler is rebuilt only when onEvent or this widget changes, so the card keeps
        // the same callback across recompositions.
        val onClick: () -> Unit = remember(onEvent, this) { WidgetClickLambdas(8, onEvent, this) }
        AstroAddOnCard(payload, onClick, modifier)
    }
}
