/*
 * Reads and writes DiscountTag as a three-element structure with the keys text, text_color and
 * bg_gradient. The init block builds the descriptor once, with only text marked non-optional.
 * deserialize loops over the element indices the decoder reports, fills locals and records each
 * seen index as a bit, then hands the bitmask to DiscountTag's bitmask constructor, which throws
 * if text was absent. serialize always writes text but skips each optional element that holds its
 * default, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package teltaza.data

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

object DiscountTagSerializer : GeneratedSerializer<DiscountTag> {
    override val descriptor: SerialDescriptor
    /**
     * Order must match descriptor indices 0–2. Slot 2 reuses DiscountTag's lazily built list
     * serializer, and the !! relies on that array slot being non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val knownChildSerializers = DiscountTag.lazySerializers
        return arrayOf(String.serializer(), String.serializer().nullable, knownChildSerializers[2]!!.value)
    }

    override fun deserialize(decoder: Decoder): DiscountTag {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val knownChildSerializers = DiscountTag.lazySerializers
        // one bit per element found in the input
        var bitmask = 0
        var notCompleted = true
        var text: String? = null
        var textColor: String? = null
        var bgGradient: List<String>? = null
        var index: Int
        while (notCompleted) {
            // decodeElementIndex returns -1 (DECODE_DONE) once the structure is exhausted. Any
            // index other than 0, 1 or 2 is rejected as an unknown field.
            index = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw UnknownFieldException(index)
                        }
                        bgGradient = composite.decodeSerializableElement(descriptor, 2, knownChildSerializers[2]!!.value as DeserializationStrategy<List<String>>, bgGradient)
                        // Value 4 marks bg_gradient. For example, input with text and bg_gradient
                        // but no text_color ends with bitmask 5, so the constructor keeps
                        // bgGradient and sets textColor to null.
                        bitmask = bitmask or 4
                    } else {
                        textColor = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), textColor)
                        bitmask = bitmask or 2
                    }
                } else {
                    text = composite.decodeStringElement(descriptor, 0)
                    bitmask = bitmask or 1
                }
            } else {
                notCompleted = false
            }
        }
        composite.endStructure(descriptor)
        // Required-field checking happens inside the constructor, after endStructure has already
        // run on the composite decoder.
        return DiscountTag(bitmask, text, textColor, bgGradient)
    }

    override fun serialize(encoder: Encoder, value: DiscountTag) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val knownChildSerializers = DiscountTag.lazySerializers
        composite.encodeStringElement(descriptor, 0, value.text)
        // text_color is written when it is non-null or when the encoder emits defaults. Otherwise
        // it is left out, and decoding restores null.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.textColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.textColor)
        }
        // This is list equality against an empty list, so a non-empty gradient is always written
        // and an empty one is omitted by default.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.bgGradient != emptyList<Any>()) {
            composite.encodeSerializableElement(descriptor, 2, knownChildSerializers[2]!!.value as SerializationStrategy<List<String>>, value.bgGradient)
        }
        composite.endStructure(descriptor)
    }

    init {
        // The element count 3 and the optional flags set below define the indices the decode loop
        // accepts and mark text as the only required key.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.DiscountTag", this, 3)
        pluginGeneratedSerialDescriptor.addElement("text", false)
        pluginGeneratedSerialDescriptor.addElement("text_color", true)
        pluginGeneratedSerialDescriptor.addElement("bg_gradient", true)
        descriptor = pluginGeneratedSerialDescriptor
    }
}
