/*
 * One selectable tip amount with its label and popular flag; its serial name equals the descriptor
 * name that CartTipOptionSerializer builds.
 */
package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.dralarix.model.CartTipOption")
data class CartTipOption(
    val amount: Int,
    val label: String,
    @SerialName("is_popular") val isPopular: Boolean = false,
)
