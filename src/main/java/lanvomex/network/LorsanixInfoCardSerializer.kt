// Serializer in the plugin-generated shape; it needs the library's internal descriptor and exception types.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package lanvomex.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts LorsanixInfoCard to and from a seven-element structure whose indices 0 to 6 follow the
 * order of the constructor's parameters.
 */
object LorsanixInfoCardSerializer : GeneratedSerializer<LorsanixInfoCard> {
    /**
     * Seven elements; nakshatra and lorsanix share one detail serializer, festivals uses a string
     * list serializer at index 5.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.fennevia.features.lanvomex.network.LorsanixInfoCard", generatedSerializer = this, elementsCount = 7).apply {
        // Every element is optional, so any subset of these keys may appear in the input.
        addElement("nakshatra", isOptional = true)
        addElement("paksha", isOptional = true)
        addElement("lorsanix", isOptional = true)
        addElement("moon_img_url", isOptional = true)
        addElement("moon_opeq_url", isOptional = true)
        addElement("festivals", isOptional = true)
        addElement("lorsanix_number", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: LorsanixInfoCard) {
        val output = encoder.beginStructure(descriptor)
        // Nakshatra and lorsanix are nullable objects and are written only when present unless
        // defaults are forced.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.nakshatra != null) output.encodeNullableSerializableElement(descriptor, 0, LorsanixDetailSerializer, value.nakshatra)
        // String fields are written only when non-empty, unless the output asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.paksha != "") output.encodeStringElement(descriptor, 1, value.paksha)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.lorsanix != null) output.encodeNullableSerializableElement(descriptor, 2, LorsanixDetailSerializer, value.lorsanix)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.moonImgUrl != "") output.encodeStringElement(descriptor, 3, value.moonImgUrl)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.moonOpeqUrl != "") output.encodeStringElement(descriptor, 4, value.moonOpeqUrl)
        // The festivals list is compared by content, and a new ListSerializer is built on each
        // call, both here and when decoding.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.festivals != emptyList<String>()) output.encodeSerializableElement(
            descriptor,
            5,
            ListSerializer(StringSerializer),
            value.festivals
        )
        // lorsanixNumber is nullable with default 0: a value of 0 is skipped, but null differs from 0
        // and is written as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.lorsanixNumber != 0) output.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.lorsanixNumber)
        output.endStructure(descriptor)
    }

    /**
     * Decoding does not check that any key is present, so an empty object yields a card with all
     * defaults.
     */
    override fun deserialize(decoder: Decoder): LorsanixInfoCard {
        val dec = decoder.beginStructure(descriptor)
        // Each local starts at the field's default, so keys missing from the input keep it.
        var nakshatra: LorsanixDetail? = null
        var paksha = ""
        var lorsanix: LorsanixDetail? = null
        var moonImgUrl = ""
        var moonOpeqUrl = ""
        var festivals = emptyList<String>()
        // Starts at 0, not null: with no lorsanix_number key the result is 0, while an explicit
        // null in the input gives null and 7 gives 7.
        var lorsanixNumber: Int? = 0
        while (true) {
            // Reads until the decoder returns -1; keys may come in any order, a repeated key
            // overwrites the earlier one, and an index above 6 throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> break
                // Nested objects go through the shared detail serializer, and a null in the input
                // leaves the field null.
                0 -> nakshatra = dec.decodeNullableSerializableElement(descriptor, 0, LorsanixDetailSerializer, nakshatra)
                1 -> paksha = dec.decodeStringElement(descriptor, 1)
                2 -> lorsanix = dec.decodeNullableSerializableElement(descriptor, 2, LorsanixDetailSerializer, lorsanix)
                3 -> moonImgUrl = dec.decodeStringElement(descriptor, 3)
                4 -> moonOpeqUrl = dec.decodeStringElement(descriptor, 4)
                5 -> festivals = dec.decodeSerializableElement(descriptor, 5, ListSerializer(StringSerializer), festivals)
                // Decoded as nullable, so the explicit null the encoder writes comes back as null
                // on a round trip.
                6 -> lorsanixNumber = dec.decodeNullableSerializableElement(descriptor, 6, IntSerializer, lorsanixNumber)
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the loop sees -1, so the whole object is consumed before
        // the card is built.
        dec.endStructure(descriptor)
        // Arguments are positional and must stay in the constructor's order; swapping the two
        // LorsanixDetail values or the two URL strings would still compile.
        return LorsanixInfoCard(nakshatra, paksha, lorsanix, moonImgUrl, moonOpeqUrl, festivals, lorsanixNumber)
    }

    /**
     * The nullable wrappers follow the field types; the int slot is nullable because lorsanixNumber
     * is Int?.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            LorsanixDetailSerializer.nullable,
            StringSerializer,
            LorsanixDetailSerializer.nullable,
            StringSerializer,
            StringSerializer,
            ListSerializer(StringSerializer),
            IntSerializer.nullable
        )
}
