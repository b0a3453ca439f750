package dralarix.model

import kotlinx.serialization.Serializable

/**
 * Tip section for the cart review screen.
 */
@Serializable
data class CartTipSection(
    val title: String,
    val subtitle: String? = null,
    val iconUrl: String? = null,
    val selectedAmount: Int = 0,                // Currently selected tip amount
    val options: List<Int>,
    val customPlaceholder: String? = null
)
