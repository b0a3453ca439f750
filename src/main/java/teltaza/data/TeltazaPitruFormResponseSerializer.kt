/*
 * Converts TeltazaPitruFormResponse by hand with three elements: a page title, a list of sections
 * handled by the companion's lazySerializers entry 1, and a nullable CheckoutCta. deserialize
 * gathers present elements into locals plus a presence mask and passes the mask first to the
 * constructor, so a missing element shows up as a clear bit, not an exception. serialize skips an
 * empty title, an empty section list and a null CTA unless the format asks for defaults.
 */
package teltaza.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for TeltazaPitruFormResponse; all three elements are optional.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TeltazaPitruFormResponseSerializer : GeneratedSerializer<TeltazaPitruFormResponse> {
    override val descriptor: SerialDescriptor
    init {
        val builtDescriptor = buildClassSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaPitruFormResponse") {
            element("page_title", String.serializer().descriptor, isOptional = true)
            // The !! assumes entry 1 of TeltazaPitruFormResponse.lazySerializers is non-null;
            // reading .value builds that serializer during this object's initialization.
            element("sections", TeltazaPitruFormResponse.lazySerializers[1]!!.value.descriptor, isOptional = true)
            element("checkout_cta", CheckoutCta.serializer().nullable.descriptor, isOptional = true)
        }
        descriptor = builtDescriptor
    }
    /**
     * Index 1 uses lazySerializers[1], unlike TeltazaCtaBar, which uses index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), TeltazaPitruFormResponse.lazySerializers[1]!!.value, CheckoutCta.serializer().nullable)
    /**
     * The lazy entry is cast to KSerializer<List<StoreProductSection>>; because generic types are
     * erased, the cast cannot fail at this point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TeltazaPitruFormResponse {
        val composite = decoder.beginStructure(descriptor)
        val serializers = TeltazaPitruFormResponse.lazySerializers
        var reading = true
        // Bit n is set once element n has been read.
        var seen = 0
        var pageTitle: String? = null
        var sections: List<StoreProductSection>? = null
        var checkoutCta: CheckoutCta? = null
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> { pageTitle = composite.decodeStringElement(descriptor, 0); seen = seen or 1 }
                // sections is passed back as the previous value, so when the element appears
                // twice, the format decides whether the new list merges with or replaces the
                // earlier one.
                1 -> { sections = composite.decodeSerializableElement(descriptor, 1, serializers[1]!!.value as KSerializer<List<StoreProductSection>>, sections); seen = seen or 2 }
                2 -> { checkoutCta = composite.decodeNullableSerializableElement(descriptor, 2, CheckoutCta.serializer(), checkoutCta); seen = seen or 4 }
                -1 -> reading = false
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only checkout_cta gives seen = 4, with pageTitle and sections still
        // null.
        return TeltazaPitruFormResponse(seen, pageTitle, sections, checkoutCta)
    }
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TeltazaPitruFormResponse) {
        val composite = encoder.beginStructure(descriptor)
        val serializers = TeltazaPitruFormResponse.lazySerializers
        val pageTitle = value.pageTitle
        val sections = value.sections
        val checkoutCta = value.checkoutCta
        if (composite.shouldEncodeElementDefault(descriptor, 0) || pageTitle != "") composite.encodeStringElement(descriptor, 0, pageTitle)
        // The comparison uses list equality, so any empty list is skipped, while a list with one
        // section is written in full.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || sections != emptyList<StoreProductSection>()) composite.encodeSerializableElement(descriptor, 1, serializers[1]!!.value as KSerializer<List<StoreProductSection>>, sections)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || checkoutCta != null) composite.encodeNullableSerializableElement(descriptor, 2, CheckoutCta.serializer(), checkoutCta)
        composite.endStructure(descriptor)
    }
}
