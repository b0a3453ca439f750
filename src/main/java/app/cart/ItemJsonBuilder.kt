/*
 * Fills a kotlinx.serialization JsonObjectBuilder with one cart item, where kind picks the fields:
 * 0 and 2 write id, quantity and item_amount, 1 also writes coins_discount_flag as false, and any
 * other value writes only id and quantity.
 */
package app.cart

import teltaza.data.TeltazaCartItem
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

class ItemJsonBuilder(
    @kotlin.jvm.JvmField
    val item: TeltazaCartItem,
    @kotlin.jvm.JvmField
    val kind: Int,
) : Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        when (kind) {
            0 -> {
                builder.put("id", item.id)
                builder.put("quantity", item.quantity)
                // A missing price is written as 0.0, so item_amount is numeric even when the item
                // has no price.
                builder.put("item_amount", item.price ?: 0.0)
            }
            1 -> {
                builder.put("id", item.id)
                builder.put("quantity", item.quantity)
                builder.put("item_amount", item.price ?: 0.0)
                builder.put("coins_discount_flag", false)
            }
            2 -> {
                builder.put("id", item.id)
                builder.put("quantity", item.quantity)
                builder.put("item_amount", item.price ?: 0.0)
            }
            else -> {
                builder.put("id", item.id)
                builder.put("quantity", item.quantity)
            }
        }
    }
}
