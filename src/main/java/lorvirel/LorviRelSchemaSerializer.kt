/*
 * Serializes and deserializes LorviRelSchema as a nine-element structure whose elements are
 * addressed by index. deserialize asks the decoder for each next index, decodes that element into
 * a local variable, and then builds the schema once the structure ends. serialize writes each
 * element in index order, skipping it when it equals its class default unless the encoder asks for
 * defaults. The same index order has to hold in the descriptor, in childSerializers, in both when
 * and if sequences, and in LorviRelSchema.lazyChildSerializers, which provides the list
 * serializers for indexes 3 and 4.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lorvirel

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonObject

/**
 * Reads and writes LorviRelSchema with snake_case keys, applying the class defaults to any missing
 * element.
 */
object LorviRelSchemaSerializer : GeneratedSerializer<LorviRelSchema> {
    /**
     * The order of the addElement calls fixes indexes 0 to 8. Every element is optional, so a JSON
     * object with any subset of these keys decodes; for example, {} gives a schema made entirely
     * of defaults.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.lorvirel.LorviRelSchema", this, 9).apply {
        addElement("page_title", isOptional = true)
        addElement("form_variant", isOptional = true)
        addElement("package_summary", isOptional = true)
        addElement("selected_addons_display", isOptional = true)
        addElement("sections", isOptional = true)
        addElement("promotional_banner", isOptional = true)
        addElement("prefill", isOptional = true)
        addElement("confirmation_dialog", isOptional = true)
        addElement("cta", isOptional = true)
    }

    /**
     * The array is aligned with the descriptor by index. The !! on entries 3 and 4 relies on those
     * two entries being non-null in lazyChildSerializers, whereas every other entry there is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializersBlock = LorviRelSchema.lazyChildSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            LorviRelPackageSummarySerializer.nullable,
            (serializersBlock[3]!!.value as KSerializer<*>),
            (serializersBlock[4]!!.value as KSerializer<*>),
            LorviRelPromoBannerSerializer.nullable,
            JsonObject.serializer().nullable,
            LorviRelConfirmationConfigSerializer.nullable,
            LorviRelCtaSerializer.nullable
        )
    }

    /**
     * The casts below are unchecked because lazyChildSerializers holds star-projected serializers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LorviRelSchema {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val arrayOfLazyBlock = LorviRelSchema.lazyChildSerializers

        // Null in these locals means the key has not been seen yet. For the five nullable
        // elements, an explicit JSON null ends up the same as an absent key.
        var pageTitle: String? = null
        var formVariant: String? = null
        var packageSummary: LorviRelPackageSummary? = null
        var selectedAddonsDisplay: List<LorviRelAddonDisplay>? = null
        var sections: List<LorviRelSection>? = null
        var promotionalBanner: LorviRelPromoBanner? = null
        var prefill: JsonObject? = null
        var confirmationDialog: LorviRelConfirmationConfig? = null
        var cta: LorviRelCta? = null
        var mask = 0
        var done = false

        // decodeElementIndex returns the index of the next key in input order and -1 when the
        // object ends. Any other value throws UnknownFieldException.
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // page_title and form_variant are read as non-null strings, so, unlike the
                    // other elements, they have no nullable serializer.
                    pageTitle = input.decodeStringElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    formVariant = input.decodeStringElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    // The value decoded so far is passed as previousValue, so if a key appears
                    // twice, the second decode receives the first result.
                    packageSummary = input.decodeNullableSerializableElement(
                        descriptor, 2, LorviRelPackageSummarySerializer, packageSummary
                    )
                    mask = mask or 4
                }
                3 -> {
                    // The list serializers come from the lazy entries in LorviRelSchema. They are
                    // built once on first use, and a concurrent first use can build them more than
                    // once.
                    selectedAddonsDisplay = input.decodeSerializableElement(
                        descriptor, 3, arrayOfLazyBlock[3]!!.value as DeserializationStrategy<List<LorviRelAddonDisplay>>, selectedAddonsDisplay
                    )
                    mask = mask or 8
                }
                4 -> {
                    sections = input.decodeSerializableElement(
                        descriptor, 4, arrayOfLazyBlock[4]!!.value as DeserializationStrategy<List<LorviRelSection>>, sections
                    )
                    mask = mask or 16
                }
                5 -> {
                    promotionalBanner = input.decodeNullableSerializableElement(
                        descriptor, 5, LorviRelPromoBannerSerializer, promotionalBanner
                    )
                    mask = mask or 32
                }
                6 -> {
                    prefill = input.decodeNullableSerializableElement(
                        descriptor, 6, JsonObject.serializer(), prefill
                    )
                    mask = mask or 64
                }
                7 -> {
                    confirmationDialog = input.decodeNullableSerializableElement(
                        descriptor, 7, LorviRelConfirmationConfigSerializer, confirmationDialog
                    )
                    mask = mask or 128
                }
                8 -> {
                    cta = input.decodeNullableSerializableElement(
                        descriptor, 8, LorviRelCtaSerializer, cta
                    )
                    mask = mask or 256
                }
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to run before the schema is returned so that the decoder finishes
        // consuming the object.
        input.endStructure(descriptor)
        // Absent elements take their defaults here. For example, {"form_variant":"living_puja"}
        // yields pageTitle "Review Puja Booking", formVariant "living_puja", empty addon and
        // section lists, and null for the rest.
        return LorviRelSchema(
            pageTitle = pageTitle ?: "Review Puja Booking",
            formVariant = formVariant ?: "living_person",
            packageSummary = packageSummary,
            selectedAddonsDisplay = selectedAddonsDisplay ?: emptyList(),
            sections = sections ?: emptyList(),
            promotionalBanner = promotionalBanner,
            prefill = prefill,
            confirmationDialog = confirmationDialog,
            cta = cta
        )
    }

    /**
     * Elements are written in index order 0 to 8. Each element appears only if the encoder asks
     * for defaults or the value differs from the literal default used in deserialize, so a round
     * trip restores an omitted value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: LorviRelSchema) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val arrayOfLazyBlock = LorviRelSchema.lazyChildSerializers
        // For example, with defaults not requested, pageTitle "Review Puja Booking" writes no
        // page_title key, while "Book Now" writes it.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.pageTitle != "Review Puja Booking") {
            output.encodeStringElement(descriptor, 0, value.pageTitle)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.formVariant != "living_person") {
            output.encodeStringElement(descriptor, 1, value.formVariant)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.packageSummary != null) {
            output.encodeNullableSerializableElement(
                descriptor, 2, LorviRelPackageSummarySerializer, value.packageSummary
            )
        }
        // The lists are compared with equals, so any empty list counts as the default and is left
        // out.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.selectedAddonsDisplay != emptyList<LorviRelAddonDisplay>()) {
            output.encodeSerializableElement(
                descriptor, 3, arrayOfLazyBlock[3]!!.value as SerializationStrategy<List<LorviRelAddonDisplay>>, value.selectedAddonsDisplay
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.sections != emptyList<LorviRelSection>()) {
            output.encodeSerializableElement(
                descriptor, 4, arrayOfLazyBlock[4]!!.value as SerializationStrategy<List<LorviRelSection>>, value.sections
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.promotionalBanner != null) {
            output.encodeNullableSerializableElement(
                descriptor, 5, LorviRelPromoBannerSerializer, value.promotionalBanner
            )
        }
        // When defaults are requested, null elements such as prefill are written as explicit nulls
        // instead of being left out.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.prefill != null) {
            output.encodeNullableSerializableElement(
                descriptor, 6, JsonObject.serializer(), value.prefill
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.confirmationDialog != null) {
            output.encodeNullableSerializableElement(
                descriptor, 7, LorviRelConfirmationConfigSerializer, value.confirmationDialog
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.cta != null) {
            output.encodeNullableSerializableElement(
                descriptor, 8, LorviRelCtaSerializer, value.cta
            )
        }
        // endStructure closes the object that beginStructure opened and has to follow the last
        // element.
        output.endStructure(descriptor)
    }
}
