package app.ordertracker

import app.components.BorderComponent
import app.components.ColorComponent
import app.components.InsetsComponent
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.TextComponent
import kotlinx.serialization.Serializable

/**
 * Decoding builds this class through the serializer's positional constructor call. Reordering or
 * adding properties needs matching changes in OrderStatusTrackerStateStyleV0Serializer.
 */
@Serializable(with = OrderStatusTrackerStateStyleV0Serializer::class)
data class OrderStatusTrackerStateStyleV0(
    val state: String? = null,
    val avatar: BannerItem? = null,
    val title: TextComponent? = null,
    val subtitle: TextComponent? = null,
    val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
    val insets: InsetsComponent? = null,
    val avatarOverlay: AvatarOverlay? = null
)
