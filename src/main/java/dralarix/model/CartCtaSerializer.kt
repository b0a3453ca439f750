/*
 * Converts CartCta to and from any kotlinx.serialization format as a structure of four indexed
 * elements: required strings action_type and text, an optional nullable deeplink string, and an
 * optional nullable string-to-string meta map. The element order set in descriptor fixes the
 * indices used by childSerializers, serialize and deserialize, so all of them must change
 * together. Decoding reads elements in whatever order the format reports them and marks each one
 * in a bit mask. After the loop it checks that the two required bits are set. Encoding always
 * writes the required strings and writes optional elements only when they are non-null or the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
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
object CartCtaSerializer : GeneratedSerializer<CartCta> {
    /**
     * The element count of 4 must equal the number of addElement calls, and each call's position
     * is its index. isOptional lets deeplink and meta be absent from the input, while a missing
     * action_type or text is caught by the mask check in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartCta", CartCtaSerializer, 4).apply {
        addElement(name = "action_type", isOptional = false)
        addElement(name = "text", isOptional = false)
        addElement(name = "deeplink", isOptional = true)
        addElement(name = "meta", isOptional = true)
    }

     /**
      * Returns one serializer per element in index order. The nullable wrappers on indices 2 and 3
      * let those elements accept an explicit null as well as a value.
      */
     override fun childSerializers(): Array<KSerializer<*>> {
        // Element 3 is meta, a map of string keys to string values.
        val metaSerializer = MapSerializer(String.serializer(), String.serializer())
        val stringSerializer = String.serializer()
        return arrayOf(
            String.serializer(),
            String.serializer(),
            stringSerializer.nullable,
            metaSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): CartCta {
        // Optional fields start as null, so an element absent from the input yields null in the
        // built CartCta.
        var meta: Map<String, String>? = null
        var deeplink: String? = null
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read. For example, reading action_type and deeplink
        // gives 1 or 4 = 5.
        var seen = 0
        var actionType: String? = null
        var text: String? = null
        var decoding = true
        while (decoding) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // -1 is the decoder's end-of-structure signal and is the only way the loop stops.
            if (decodeElementIndex == -1) {
                decoding = false
            } else if (decodeElementIndex == 0) {
                actionType = compositeDecoder.decodeStringElement(descriptor, 0)
                seen = seen or 1
            } else if (decodeElementIndex == 1) {
                text = compositeDecoder.decodeStringElement(descriptor, 1)
                seen = seen or 2
            } else if (decodeElementIndex == 2) {
                // The current deeplink is passed as the previous value, and a repeated deeplink
                // element replaces the earlier string.
                deeplink = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    deeplink
                )
                seen = seen or 4
            } else if (decodeElementIndex != 3) {
                // Any index outside 0..3 is rejected. Formats that skip unknown keys never report
                // them here.
                throw UnknownFieldException(decodeElementIndex)
            } else {
                meta = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    MapSerializer(String.serializer(), String.serializer()).nullable,
                    meta
                )
                seen = seen or 8
            }
        }
        // Closes the structure before validation, so the input is fully consumed even when a
        // required field turns out to be missing.
        compositeDecoder.endStructure(descriptor)
        // action_type and text are required
        if ((seen and 3) != 3) {
            // Mask 3 covers bits 0 and 1. With seen = 5, 5 and 3 = 1, so text is reported as
            // missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The mask check above guarantees that actionType and text were assigned, so the non-null
        // assertions hold here.
        return CartCta(actionType!!, text!!, deeplink, meta)
    }

    override fun serialize(encoder: Encoder, value: CartCta) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.actionType)
        compositeEncoder.encodeStringElement(descriptor, 1, value.text)
        // A null deeplink is omitted unless the format encodes defaults, and deserialize then
        // restores it as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.deeplink != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.deeplink
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.meta != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                MapSerializer(String.serializer(), String.serializer()).nullable,
                value.meta
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
