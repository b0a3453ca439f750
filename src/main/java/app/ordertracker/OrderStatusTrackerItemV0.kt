/*
 * Models one order tracker row, serializable under snake_case keys, with optional per-state visual
 * overrides held in states. withMatchingStateStyle lays the non-null visuals of the matching
 * override over the row. resolvedDeeplink prefers a non-blank CTA link over the row's own link.
 */
package app.ordertracker

import app.components.AutoRedirectComponent
import app.components.BorderComponent
import app.components.ColorComponent
import app.components2.Inset as InsetsComponent
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.CtaComponent
import app.navigation2.TextComponent
import app.ordertracker.OrderStatusTrackerAvatarOverlayV0 as AvatarOverlay
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.Serializable

@Serializable
data class OrderStatusTrackerItemV0(
    val id: String? = null,
    val state: String? = null,
    val avatar: BannerItem? = null,
    val title: TextComponent? = null,
    val subtitle: TextComponent? = null,
    @SerialName("trailing_text") val trailingText: TextComponent? = null,
    val cta: CtaComponent? = null,
    @SerialName("auto_redirect") val autoRedirect: AutoRedirectComponent? = null,
    val deeplink: String? = null,
    @SerialName("meta_data") val metaData: Map<String, JsonElement> = emptyMap(),
    @SerialName("event_params") val eventParams: Map<String, String>? = null,
    val gap: Int? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
    val insets: InsetsComponent? = null,
    @SerialName("avatar_overlay") val avatarOverlay: AvatarOverlay? = null,
    val states: List<OrderStatusTrackerStateStyleV0> = emptyList()
) {
    /**
     * A blank CTA link counts as missing. With a cta deeplink of "  ", the row's own deeplink is
     * returned, and that can be null.
     */
    val resolvedDeeplink: String?
        get() = cta?.deeplink?.takeIf { it.isNotBlank() } ?: deeplink

    /** Applies the style entry whose state matches [state], keeping current values where it has none. */
    fun withMatchingStateStyle(): OrderStatusTrackerItemV0 {
        // Only the first match is used. Two null states count as equal, so a row without a state
        // picks the first style without a state. When nothing matches, this same instance is
        // returned.
        val layout = states.firstOrNull { it.state.equals(state, ignoreCase = true) } ?: return this
        // The id, state, trailing text, cta, links, metadata, event params, gap and states carry
        // over unchanged.
        return copy(
            avatar = layout.avatar ?: avatar,
            title = layout.title ?: title,
            subtitle = layout.subtitle ?: subtitle,
            bgColor = layout.bgColor ?: bgColor,
            border = layout.border ?: border,
            insets = layout.insets ?: insets,
            avatarOverlay = layout.avatarOverlay ?: avatarOverlay
        )
    }
}
