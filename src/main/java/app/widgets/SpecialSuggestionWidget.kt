/*
 * Serializable widget data for a special-suggestion card that, when rendered, hands itself and the
 * modifier to SpecialSuggestionItem. Only title and price are required, and unlike SectionTitle,
 * hasGutter defaults to false.
 */
package app.widgets

import androidx.compose.runtime.Composable
import app.analytics8.VideoPlayer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import androidx.compose.ui.Modifier as Modifier2
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent

@Serializable
data class SpecialSuggestionWidget(
    val title: String,
    val tagLabel: String = "Special suggestions for you",
    val tagIconUrl: String? = null,
    val price: String,
    val slashPrice: String? = null,
    val cta: CtaComponent? = null,
    val amount:Double?=null,
    val baseAmount:Double?=null,
    val sId:String?=null,
    val currency:String?=null,
    override val id: String? = null,
    override val widthPercent: Int = 100,
    override val eventParams: Map<String, JsonElement>? = null,
    override val topMargin: Int = 0,
    override val visible: Boolean = true,
    override val hasGutter: Boolean = false,
) : BaseWidget() {
    /**
     * Hidden widgets yield null, and visible ones return this same instance rather than a copy.
     */
    override fun copyElement(): BaseWidget? = if (visible) this else null
    /**
     * attributes and isExpanded are read-only aliases of eventParams and visible.
     */
    val attributes: Map<String, JsonElement>? get() = eventParams
    val isExpanded: Boolean get() = visible

    @Composable
    override fun renderContent(
        modifier: Modifier2,
        videoPlayerAnalytics: VideoPlayer?,
        videoPlayerEvents: VideoPlayer?,
        surfaceSlot: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // The analytics, event and surfaceSlot parameters are not passed on.
        SpecialSuggestionItem(
            widget = this,
            modifier = modifier,
        )
    }
}
