package live.model

import app.navigation2.TextComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Line item in the bill table, with an optional original amount for discounted items.
 */
@Serializable
@SerialName("com.fennevia.features.live.model.BillItemData")
data class BillItemData(
    val type: String = "",
    val discounted: Boolean = false,
    val name: TextComponent? = null,
    @SerialName("original_amount") val originalAmount: TextComponent? = null,
    val amount: TextComponent? = null,
)
