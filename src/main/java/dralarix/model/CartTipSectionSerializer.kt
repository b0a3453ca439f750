/*
 * Converts CartTipSection to and from a six-element structure. title and options are required.
 * subtitle, icon_url and custom_placeholder are optional nullable strings, and selected_amount is
 * an optional Int that defaults to 0. The serializer for options is not built here but read from
 * entry 4 of CartTipSection.serializers, both when encoding and when decoding, so the list's
 * element format is decided there. Decoding accepts elements in any order, records them in a bit
 * mask, and requires bits 0 and 4 before building the object. Encoding always writes title and
 * options and leaves out the other elements when they hold their defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CartTipSectionSerializer : GeneratedSerializer<CartTipSection> {
    /**
     * Six elements at indices 0..5. The order of these addElement calls fixes the index numbers
     * used in every method below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.dralarix.model.CartTipSection",
        CartTipSectionSerializer,
        6
    ).apply {
        addElement("title", false)
        addElement("subtitle", true)
        addElement("icon_url", true)
        addElement("selected_amount", true)
        addElement("options", false)
        addElement("custom_placeholder", true)
    }

     override fun serialize(encoder: Encoder, value: CartTipSection) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // The serializer at index 4 of CartTipSection.serializers is read through value and then
        // used as a list serializer for options.
        val optionsSerializer: KSerializer<*> = CartTipSection.serializers[4].value as KSerializer<*>
        // All properties are read into locals first and then written in index order.
        val title: String = value.title
        val customPlaceholder : String? = value.customPlaceholder
        val selectedAmount: Int = value.selectedAmount
        val iconUrl : String? = value.iconUrl
        val subtitle : String? = value.subtitle
        val options : List<*> = value.options
        // title is written unconditionally because it is required.
        compositeEncoder.encodeStringElement(descriptor, 0, title)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || (subtitle != null)) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                subtitle
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || (iconUrl != null)) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                iconUrl
            )
        }
        // Zero is treated as the default. An amount of 0 is omitted and comes back as 0 from the
        // initial value in deserialize.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || (selectedAmount != 0)) {
            compositeEncoder.encodeIntElement(descriptor, 3, selectedAmount)
        }

        // options is always written, even when the list is empty, because deserialize requires it.
        compositeEncoder.encodeSerializableElement(descriptor, 4, optionsSerializer as SerializationStrategy<List<*>>, options)
        // A null custom_placeholder is omitted unless defaults are encoded.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || (customPlaceholder != null)) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                customPlaceholder
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

     override fun childSerializers(): Array<KSerializer<*>> {
        // Uses the same shared serializer for options so that the descriptor's children match what
        // serialize and deserialize use.
        val serializer = CartTipSection.serializers[4].value as KSerializer<*>
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            serializer,
            String.serializer().nullable
        )
    }

     override fun deserialize(decoder: Decoder): CartTipSection {
        val descriptor : SerialDescriptor = descriptor
        val compositeDecoder : CompositeDecoder = decoder.beginStructure(descriptor)
        // Uses the same lookup as serialize, so encoding and decoding agree on the list format.
        val optionsSerializer : KSerializer<*> = CartTipSection.serializers[4].value as KSerializer<*>
        // Bit i marks element i as read. For example, title plus options gives 1 or 16 = 17.
        var seen = 0
        // Starts at 0 to match the omission rule in serialize.
        var selectedAmount = 0
        var title: String? = null
        var customPlaceholder : String? = null
        var subtitle : String? = null
        var iconUrl : String? = null
        var options : List<*>? = null
        var decoding = true
        while (decoding) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // Each branch reads one element with the decoder call matching its type. -1 ends the
            // loop, and any index above 5 raises UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    title = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    subtitle = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        subtitle
                    )
                    seen = seen or 2
                }
                2 -> {
                    iconUrl = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        iconUrl
                    )
                    seen = seen or 4
                }
                3 -> {
                    selectedAmount = compositeDecoder.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    // The previous options value is passed along, and a repeated options element
                    // is decoded through the same serializer with that value.
                    options = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        4,
                        optionsSerializer as DeserializationStrategy<List<*>>,
                        options
                    )
                    seen = seen or 16
                }
                5 -> {
                    customPlaceholder = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        customPlaceholder
                    )
                    seen = seen or 32
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Ends the structure before the required-field check, so the whole input is consumed
        // first.
        compositeDecoder.endStructure(descriptor)
        // title and options are required
        if ((seen and 17) != 17) {
            throwMissingFieldException(seen, 17, descriptor)
        }
        // The mask check ensures title and options were assigned. options is passed on as
        // List<Int>, and this cast does not inspect the elements at runtime.
        @Suppress("UNCHECKED_CAST")
        return CartTipSection(title!!, subtitle, iconUrl, selectedAmount, options!! as List<Int>, customPlaceholder)
    }
}
