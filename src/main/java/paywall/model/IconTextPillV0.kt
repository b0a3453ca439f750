package paywall.model

import paywall.model.IconComponentV0 as HeaderContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation2.TextComponent

// Icon + text pill with optional background, border, per-side insets and CTA
@Serializable
data class IconTextPillV0(
    val icon: HeaderContent? = null,
    @SerialName("icon_position") val iconPosition: String = "start",
    val text: TextComponent? = null,
    val gap: Int? = null,
    @SerialName("has_bg") val hasBg: Boolean = false,            // whether pill renders its own background
    @SerialName("bg_color") val bgColor: ColorComponentV0? = null,
    val border: BorderComponentV0? = null, // per-side border support
    val insets: InsetsComponentV0? = null, // per-side padding
    val cta: app.navigation2.CtaComponent? = null,
    val visible: Boolean = true,
)
