/*
 * Describes a call-to-action button that is read from JSON under the "cta" type name and drawn as
 * an AppButton. Its style, size and icon fields are strings, and renderContent turns them into the
 * button's variant, size and content layout, using a fixed fallback for any value it does not
 * recognise. A click passes this widget to the screen's onCtaClick callback, which decides what
 * happens next.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui.button.AppButton
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import paywall.model.GenericMediaWidgetV0
import app.analytics8.VideoPlayer as SplitFlow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object that carries only the type name still decodes
 * into a visible, full-width CTA with a top margin of 24.
 */
@Serializable
@SerialName("cta")
data class CtaComponent(
    @SerialName("action_type") val actionType: String? = null,
    val deeplink: String? = null,
    val text: String? = null,
    private val style: String? = null,
    val size: String? = null,
    @SerialName("prefix_icon") private val prefixIconUrl: String? = null,
    @SerialName("suffix_icon") private val suffixIconUrl: String? = null,
    private val media: GenericMediaWidgetV0? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 24,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
) : BaseWidget() {
    /** The button variant the CTA's style names (the live slot sheet reads it as variant). */
    val variant: String? get() = style

    /** The CTA's icon URL, the prefix icon before the suffix one. */
    val icon: String? get() = prefixIconUrl ?: suffixIconUrl

    /**
     * A data class instance is returned as it is, not copied, when visible; a hidden CTA yields
     * null.
     */
    override fun copyElement(): BaseWidget? = if (visible) this else null

    @Composable
    override fun renderContent(
        modifier: Modifier,
        eventSplitFlow: SplitFlow?,
        socketSplitFlow: SplitFlow?,
        onCtaClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // The match ignores case, so "OUTLINE" gives SecondaryOutline; a null or unknown style
        // falls back to Primary.
        val buttonVariant = when (style?.lowercase()) {
            "transparent" -> ButtonVariant.Transparent
            "outline" -> ButtonVariant.SecondaryOutline
            "secondary" -> ButtonVariant.Secondary
            "primary" -> ButtonVariant.Primary
            "ghost" -> ButtonVariant.Ghost
            "transparent_secondary" -> ButtonVariant.TransparentSecondary
            else -> ButtonVariant.Primary
        }
        // Both the short names and the names with a dp suffix are accepted, so "LG" and "lg_48"
        // both give LG_48; a null or unknown size gives MD_40.
        val sizeDp = when (size?.lowercase()) {
            "lg" -> ButtonSizeDp.LG_48
            "md" -> ButtonSizeDp.MD_40
            "sm" -> ButtonSizeDp.SM_32
            "xl" -> ButtonSizeDp.XL_56
            "xs" -> ButtonSizeDp.XS_24
            "lg_48" -> ButtonSizeDp.LG_48
            "md_40" -> ButtonSizeDp.MD_40
            "sm_32" -> ButtonSizeDp.SM_32
            "xl_56" -> ButtonSizeDp.XL_56
            "xs_24" -> ButtonSizeDp.XS_24
            else -> ButtonSizeDp.MD_40
        }
        // When both icons are set, the prefix icon wins: the layout is IconLeading and iconUrl
        // below takes the prefix URL.
        val buttonContent = if (prefixIconUrl == null && suffixIconUrl == null) {
            ButtonContent.TextOnly
        } else if (prefixIconUrl != null) {
            ButtonContent.IconLeading
        } else {
            ButtonContent.IconTrailing
        }
        val iconUrl = prefixIconUrl ?: suffixIconUrl
        // A missing text still renders the button, with an empty label.
        val buttonText = text ?: ""
        // The width fraction comes from BaseWidget and scales the width of the incoming modifier.
        val sizedModifier = modifier.fillMaxWidth(widthFraction)
        // The click lambda is remembered per callback and widget, so it is rebuilt only when
        // either changes. The widget is passed as both arguments, and a null callback makes the
        // click a no-op.
        val onClick = remember(onCtaClick, this) { { onCtaClick?.invoke(this, this); Unit } }
        AppButton(
            buttonText,
            onClick,
            sizedModifier,
            buttonVariant,
            sizeDp,
            buttonContent,
            null,
            iconUrl,
        )
    }
}
