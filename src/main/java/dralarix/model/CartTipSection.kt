package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tip section for the cart review screen.
 */
@Serializable
data class CartTipSection(
    val title: String,
    val subtitle: String? = null,
    @SerialName("icon_url") val iconUrl: String? = null,
    @SerialName("selected_amount") val selectedAmount: Int = 0,                // Currently selected tip amount
    val options: List<Int>,
    @SerialName("custom_placeholder") val customPlaceholder: String? = null
)
