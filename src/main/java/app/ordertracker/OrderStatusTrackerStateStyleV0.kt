/*
 * Holds one visual override for an order tracker item, keyed by a state string. Every field is
 * optional, and a null field leaves the item's own value in place when
 * OrderStatusTrackerItemV0.withMatchingStateStyle applies the override.
 */
package app.ordertracker

import app.components.BorderComponent
import app.components.ColorComponent
import app.components2.Inset as InsetsComponent
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.TextComponent
import app.ordertracker.OrderStatusTrackerAvatarOverlayV0 as AvatarOverlay
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderStatusTrackerStateStyleV0(
    val state: String? = null,
    val avatar: BannerItem? = null,
    val title: TextComponent? = null,
    val subtitle: TextComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
    val insets: InsetsComponent? = null,
    @SerialName("avatar_overlay") val avatarOverlay: AvatarOverlay? = null
)
