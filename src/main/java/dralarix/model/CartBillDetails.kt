/*
 * Declares the cart's bill block: a title, line items, a total label and amount kept as strings,
 * and an optional savings text, plus a companion that holds serializers by element position.
 */
package dralarix.model

import serialization.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CartBillDetails(
    val title: String,
    @SerialName("line_items") val lineItems: List<CartBillLineItem>,
    @SerialName("total_label") val totalLabel: String,
    @SerialName("total_amount") val totalAmount: String,
    @SerialName("savings_text") val savingsText: String? = null,
) {
    companion object {
        // Indexed like the descriptor's elements; only the list element has a lazy serializer
        private val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CartBillLineItem.serializer()) },
            null,
            null,
            null,
        )

        /**
         * Returns the same shared array on every call, so callers index it by element position and
         * force only the non-null entries.
         */
        fun serializers(): Array<Lazy<KSerializer<*>>?> = childSerializers
    }
}
