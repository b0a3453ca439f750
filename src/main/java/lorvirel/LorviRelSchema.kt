package lorvirel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonObject
import puja.form.LorviRelSection

/**
 * Defaults here must match those in LorviRelSchemaSerializer, which repeats them for decoding and
 * for skipping keys when encoding.
 */
@Serializable
data class LorviRelSchema(
    @SerialName("page_title") val pageTitle: String = "Review Puja Booking",
    @SerialName("form_variant") val formVariant: String = "living_person",
    @SerialName("package_summary") val packageSummary: LorviRelPackageSummary? = null,
    @SerialName("selected_addons_display") val selectedAddonsDisplay: List<LorviRelAddonDisplay> = emptyList(),
    val sections: List<LorviRelSection> = emptyList(),
    @SerialName("promotional_banner") val promotionalBanner: LorviRelPromoBanner? = null,
    val prefill: JsonObject? = null,
    @SerialName("confirmation_dialog") val confirmationDialog: LorviRelConfirmationConfig? = null,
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

    /** A living puja is booked with its karta (the member who performs it) first. */
    fun isKartaEnabled(): Boolean = isLivingPuja

    /** An ancestor puja is booked by a living participant on behalf of the ancestors. */
    fun isAncestorEnabled(): Boolean = isAncestorPuja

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
