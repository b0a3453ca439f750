/*
 * Declares the special suggestions block: an optional tag icon and tag text, plus a required list
 * of CartSuggestionItem values imported under the alias CartSpecialSuggestionItem.
 */
package dralarix.model

import serialization.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import dralarix.model.CartSuggestionItem as CartSpecialSuggestionItem

@Serializable
data class CartSpecialSuggestions(
    @SerialName("tag_icon") val tagIcon: String? = null,
    @SerialName("tag_text") val tagText: String? = null,
    val items: List<CartSpecialSuggestionItem>,
) {
    /**
     * Only index 2 gets a lazily built list serializer; PUBLICATION mode may build it more than
     * once on concurrent first use, but it keeps a single value.
     */
    companion object {
        // Indexed like the descriptor's elements; only the list element has a lazy serializer
        private val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CartSpecialSuggestionItem.serializer()) },
        )

        fun serializers(): Array<Lazy<KSerializer<*>>?> = childSerializers
    }
}
