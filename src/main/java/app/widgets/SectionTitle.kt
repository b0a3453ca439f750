/*
 * Draws a section heading as a short coloured bar followed by the title text in a full-width row.
 * The widget is serialized under "section_title", with snake_case keys for multi-word properties.
 * copyElement decides whether it appears at all. renderContent reads its colours from
 * LocalAppTheme at composition time.
 */
package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.analytics8.VideoPlayer as WidgetContext
import app.navigation2.CtaComponent
import app.theme.LocalAppTheme
import app.navigation2.BaseWidget
import text.AppText
import app.sharecard.parseColor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A section's title with a coloured bar before it. Only the title is required; the defaults are
 * widthPercent 100, topMargin 0, and true for both visible and hasGutter.
 */
@Serializable
@SerialName("section_title")
data class SectionTitleWidget(
    val title: String,
    @SerialName("highlight_color") val highlightColor: String? = null,
    override val id: String? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 0,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
) : BaseWidget() {

    /**
     * Returns this instance when shown. Returns null when hidden or when the title is blank, which
     * includes empty and whitespace-only text such as "   ".
     */
    override fun copyElement(): BaseWidget? {
        if (!visible) return null
        if (title.isBlank()) return null
        return this
    }

    /**
     * Places bar and title side by side, 8 dp apart and centred vertically. The test tags let UI
     * tests locate the row and the text.
     */
    @Composable
    override fun renderContent(
        modifier: Modifier,
        context: WidgetContext?,
        parentContext: WidgetContext?,
        onEvent: ((CtaComponent?, BaseWidget) -> Unit)?
    ) {
        Row(
            modifier = modifier.fillMaxWidth().testTag("teltaza_widgets_section_title_container"),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Falls back to the theme colour when no highlight colour is given
            val highlight = highlightColor?.let { parseColor(it) }
                ?: LocalAppTheme.current.colors.accent
            // The bar is 3 by 18 dp. The 1000 dp corner radius exceeds half the bar's size, so
            // RoundedCornerShape clamps it and both ends become fully round.
            Box(
                Modifier.width(3.dp)
                    .height(18.dp)
                    .clip(RoundedCornerShape(1000.dp))
                    .background(highlight)
            )
            // Text colour always comes from the theme's textPrimary, while the bar may use
            // highlightColor.
            AppText(
                text = title,
                onTextLayout = {},
                modifier = Modifier.testTag("teltaza_section_title_widget_content_title"),
                color = LocalAppTheme.current.colors.textPrimary
            )
        }
    }
}
