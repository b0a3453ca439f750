package dralarix.model

import serialization.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CartOffersCoupons(
    val title: String,
    val offers: List<CartOffer>,
) {
    // One lazy list serializer for index 1 is shared by serialize and deserialize; index 0 needs
    // none.
    companion object {
        // Indexed like the descriptor's elements; only the list element has a lazy serializer
        private val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CartOffer.serializer()) },
        )

        /**
         * Callers must not dereference index 0, which is null.
         */
        fun serializers(): Array<Lazy<KSerializer<*>>?> = childSerializers
    }
}
