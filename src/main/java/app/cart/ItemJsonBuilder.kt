package app.cart

import teltaza.data.TeltazaCartItem
import kotlinx.serialization.json.JsonObjectBuilder as JsonObjectWriter
import kotlinx.serialization.json.put as writeBoolean
import kotlinx.serialization.json.put as writeDouble
import kotlinx.serialization.json.put as writeString

class ItemJsonBuilder(
    @kotlin.jvm.JvmField
    val item: TeltazaCartItem,
    @kotlin.jvm.JvmField
    val kind: Int,
) : Function1<JsonObjectWriter, Unit> {
    override fun invoke(builder: JsonObjectWriter) {
        when (kind) {
            0 -> {
                builder.writeString("id", item.id)
                builder.writeDouble("quantity", item.quantity)
                // A missing price is written as 0.0, so the field is always present.
                builder.writeDouble("item_amount", item.price ?: 0.0)
            }
            // Only kind 1 adds the coin-discount flag, and it is always false.
            1 -> {
                builder.writeString("id", item.id)
                builder.writeDouble("quantity", item.quantity)
                builder.writeDouble("item_amount", item.price ?: 0.0)
                builder.writeBoolean("coins_discount_flag", false)
            }
            2 -> {
                builder.writeString("id", item.id)
                builder.writeDouble("quantity", item.quantity)
                builder.writeDouble("item_amount", item.price ?: 0.0)
            }
            else -> {
                // The default kind writes no amount field at all.
                builder.writeString("id", item.id)
                builder.writeDouble("quantity", item.quantity)
            }
        }
    }
}
