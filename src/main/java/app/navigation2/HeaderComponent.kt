/*
 * Describes a serializable header block with an optional title, subtitle and call-to-action, and
 * draws it in Compose. copyElement decides whether the header is kept at all. renderContent stacks
 * each kept child in a column through ContentSection and passes the same slotStart and slotEnd to
 * every child. When a cta is set, the whole column becomes one tap target that reports the cta and
 * this header to onCtaClick. The children get no click callback of their own.
 */
package app.navigation2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics8.VideoPlayer as SplitFlow
import slot.SlotLayout as ContentSection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name header; every property has a default, so any subset of fields may be
 * absent from the input.
 */
@Serializable
@SerialName("header")
data class HeaderComponent(
    val title: TextComponent? = null,
    val subtitle: TextComponent? = null,
    val cta: CtaComponent? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 24,
    @SerialName("visible") override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = true
) : BaseWidget() {

    /**
     * Keeps the header only when it has a title or subtitle: title = null, subtitle = null with a
     * cta set gives null, while a lone subtitle returns this unchanged.
     */
    override fun copyElement(): BaseWidget? {
        return if (title != null || subtitle != null) this else null
    }

    @Composable
    override fun renderContent(
        modifier: Modifier,
        slotStart: SplitFlow?,
        slotEnd: SplitFlow?,
        onCtaClick: ((CtaComponent?, BaseWidget) -> Unit)?
    ) {
        // Children are separated by 8.dp of vertical space, and the column width comes from
        // widthFraction applied through fillMaxWidth.
        Column(
            modifier = modifier
                .fillMaxWidth(widthFraction)
                .then(
                    if (cta != null) {
                        // Clickable without a ripple indication
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onCtaClick?.invoke(cta, this@HeaderComponent) }
                    } else Modifier
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each child is drawn only if its own copyElement returns non-null, and the callback
            // passed down is null, so taps reach onCtaClick only through the column's clickable.
            title?.copyElement()?.let {
                ContentSection(eventSplitFlow = slotStart, socketSplitFlow = slotEnd, onCtaClick = null, baseWidget = it)
            }

            subtitle?.copyElement()?.let {
                ContentSection(eventSplitFlow = slotStart, socketSplitFlow = slotEnd, onCtaClick = null, baseWidget = it)
            }

            // The cta is also shown as a visible child, in addition to making the whole column
            // clickable.
            cta?.copyElement()?.let {
                ContentSection(
                    eventSplitFlow = slotStart,
                    socketSplitFlow = slotEnd,
                    onCtaClick = null,
                    baseWidget = it
                )
            }
        }
    }
}
