/*
 * Describes a serializable text widget, tagged "text", whose snake_case keys map to properties
 * through SerialName. copyElement drops hidden or blank text and resolves any CTA, then
 * renderContent adds an optional rounded background and passes the widget to Banner.
 */
package app.navigation2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mandir2.parseHexColor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.norvilor.ThemeLocals
import app.analytics8.VideoPlayer as SplitFlow
import text.TextComponentContent as Banner

@Serializable
@SerialName("text")
data class TextComponent(
    val text: String,
    val style: String? = null,
    val color: String? = null,
    @SerialName("bg_color") val bgColor: String? = null,
    val cta: CtaComponent? = null,
    @SerialName("max_lines") val maxLines: Int = Int.MAX_VALUE,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("text_align") val textAlign: String? = null,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 24,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = true
) : BaseWidget() {

    /** The font name that picks its text style (a text's [style]). */
    val font: String? get() = style

    // Hidden or blank text yields nothing; an attached CTA is resolved as well.
    override fun copyElement(): BaseWidget? {
        // isBlank also matches whitespace-only text, so "  " is dropped like an empty string.
        if (!visible || text.isBlank()) return null
        // Without a CTA the same instance is returned, and a CTA that resolves to null leaves the
        // text shown without one.
        return cta?.let {
            copy(
                cta = it.copyElement() as CtaComponent?
            )
        } ?: this
    }

    @Composable
    override fun renderContent(
        modifier: Modifier, player: SplitFlow?, onLike: SplitFlow?,
        onCtaClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {

        val bgModifier = if (!bgColor.isNullOrBlank()) {
            // Padding follows background, so the 8 dp and 4 dp insets lie inside the fill, whose
            // corners use the theme's small shape.
            Modifier
                .background(
                    color = parseHexColor(bgColor),
                    shape = RoundedCornerShape(ThemeLocals.shapesLocal.current.small)
                )
                .padding(horizontal = 8.dp, vertical = 4.dp)
        } else Modifier


        // The caller's modifier comes first, so its margins sit outside the background fill.
        Banner(
            modifier.then(
                bgModifier
            ),
            this,
            onCtaClick)

    }
}
