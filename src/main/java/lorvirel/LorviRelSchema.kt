package lorvirel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonObject

/**
 * Defaults here must match those in LorviRelSchemaSerializer, which repeats them for decoding and
 * for skipping keys when encoding.
 */
@Serializable(with = LorviRelSchemaSerializer::class)
data class LorviRelSchema(
    val pageTitle: String = "Review Puja Booking",
    val formVariant: String = "living_person",
    val packageSummary: LorviRelPackageSummary? = null,
    val selectedAddonsDisplay: List<LorviRelAddonDisplay> = emptyList(),
    val sections: List<LorviRelSection> = emptyList(),
    val promotionalBanner: LorviRelPromoBanner? = null,
    val prefill: JsonObject? = null,
    val confirmationDialog: LorviRelConfirmationConfig? = null,
    val cta: LorviRelCta? = null
) {
    /**
     * True only for the two ancestor variant strings; the default living_person matches neither
     * this nor isLivingPuja.
     */
    val isAncestorPuja: Boolean
        get() = formVariant == "ancestor_puja" || formVariant == "global_pitru_ancestor_puja"

    /**
     * Matches living_puja variants only, not the default living_person.
     */
    val isLivingPuja: Boolean
        get() = formVariant == "living_puja" || formVariant == "global_pitru_living_puja"

    /**
     * Entries line up with descriptor indexes 0 to 8, and only the list elements have serializers.
     * PUBLICATION allows concurrent builds, with one shared result kept.
     */
    companion object {
        // Lazily built list serializers for the two list elements (indexes 3 and 4).
        val lazyChildSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(LorviRelAddonDisplay.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(LorviRelSection.serializer()) },
            null,
            null,
            null,
            null
        )
    }
}
