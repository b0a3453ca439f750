/*
 * Serializable order details in which every field has a default, so an empty object decodes to an
 * empty id, null divider and chips, and no orders.
 */
package live.model

import kotlinx.serialization.Serializable
import app.navigation2.TextComponent

@Serializable
data class OrderDetailsData(
    val id: String = "",
    val divider: DividerData? = null,
    val chips: OrderChipsData? = null,
    val orders: List<OrderEntryData> = emptyList()
)
