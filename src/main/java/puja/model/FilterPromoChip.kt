/*
 * Serializable chip model with a label, an optional icon URL and two gradient lists of
 * SuggestedColor under snake_case keys; FilterPromoChipSerializer reads its companion serializers
 * array by element position.
 */
package puja.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class FilterPromoChip(
    val slug: String = "",
    val label: String = "",
    @SerialName("icon_url") val iconUrl: String? = null,
    @SerialName("bg_gradient") val bgGradient: List<SuggestedColor>? = null,
    @SerialName("text_gradient") val textGradient: List<SuggestedColor> = emptyList()
) {
    /**
     * The entries at indices 3 and 4 must stay there, because FilterPromoChipSerializer
     * dereferences them with !!; PUBLICATION mode lets threads race to build a serializer, but all
     * of them use the first stored one.
     */
    companion object {
        // Lazily created serializers for the list properties, indexed by element position
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SuggestedColor.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SuggestedColor.serializer()) }
        )
    }
}
