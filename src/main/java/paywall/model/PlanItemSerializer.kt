/*
 * Converts PlanItemV0 to and from kotlinx.serialization formats as five optional elements
 * addressed by index 0 to 4. The descriptor fixes each element's name and index, childSerializers
 * follows the same order, and deserialize and serialize dispatch on those indexes. The collection
 * elements reuse PlanItemV0.childSerializers, while tag and cta go through PlanTagV0Serializer and
 * PlanCtaV0Serializer. Decoding fills absent elements with defaults, and encoding leaves out
 * elements still equal to them.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [PlanItemV0].
 *
 * Missing `texts` and `meta_data` fall back to an empty list and an empty map;
 * elements that hold their default value are only written when the format asks for defaults.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object PlanItemSerializer : GeneratedSerializer<PlanItemV0> {

    /**
     * Element order sets the indexes used throughout this object, so moving one element means
     * updating childSerializers and both index chains, or values land in the wrong field. Every
     * element is optional, so a missing key never fails decoding.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.paywall.model.PlanItemV0") {
        element<String?>("state",    isOptional = true)
        // Borrowing the descriptor of PlanItemV0's own child serializer keeps the declared shape
        // of texts identical to what that serializer reads and writes.
        element("texts", PlanItemV0.childSerializers[1].value.descriptor, isOptional = true)
        element("tag", PlanTagV0Serializer.descriptor.nullable, isOptional = true)
        element("cta", PlanCtaV0Serializer.descriptor.nullable, isOptional = true)
        element("meta_data", PlanItemV0.childSerializers[4].value.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,                             // state
        PlanItemV0.childSerializers[1].value,                     // texts
        PlanTagV0Serializer.nullable,                             // tag
        PlanCtaV0Serializer.nullable,                             // cta
        PlanItemV0.childSerializers[4].value                      // metaData
    )

    /**
     * Pulls elements in whatever order the input holds them, then builds the item once DECODE_DONE
     * is reached.
     */
    override fun deserialize(decoder: Decoder): PlanItemV0 {
        val dec = decoder.beginStructure(descriptor)
        val s   = PlanItemV0.childSerializers
        var state:    String?                    = null
        var texts:    List<String?>?             = null
        var tag:      PlanTagV0?                =
            null
        var cta:      PlanCtaV0?                =
            null
        var metaData: Map<String, String>?       = null

        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // The current value is passed in as the previous one, so a repeated key is decoded
                // with what was read before.
                0 ->state    = dec.decodeNullableSerializableElement (descriptor, 0,  String.serializer(), state)
                1 -> texts    = dec.decodeSerializableElement       (descriptor, 1,  s[1].value as KSerializer<*>, texts) as List<String?>
                2 -> tag      = dec.decodeNullableSerializableElement(descriptor, 2,  PlanTagV0Serializer, tag) as PlanTagV0?
                3 -> cta      = dec.decodeNullableSerializableElement(descriptor, 3,  PlanCtaV0Serializer, cta) as PlanCtaV0?
                4 -> metaData = dec.decodeSerializableElement       (descriptor, 4,  s[4].value as KSerializer<*>, metaData) as Map<String, String>
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        // Absent collections become empty rather than null. An input holding only state a yields
        // texts [], metaData {}, tag null and cta null.
        return PlanItemV0(
            state    = state,
            texts    = texts ?: emptyList(),
            tag      = tag,
            cta      = cta,
            metaData = metaData ?: emptyMap()
        )
    }

    override fun serialize(encoder: Encoder, value: PlanItemV0) {
        val enc = encoder.beginStructure(descriptor)
        val s   = PlanItemV0.childSerializers
        // An element is written only when the format wants defaults or the value differs from what
        // decoding would fill in. A null state is skipped, and reading it back gives null again.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.state != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.state)
        }

        // The comparison is by equality, so texts [x] is written, while an empty list is left out
        // and decodes back as empty.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.texts != emptyList<String?>()) {
            enc.encodeSerializableElement(descriptor, 1, s[1].value as KSerializer<Any?>, value.texts)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.tag != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, PlanTagV0Serializer, value.tag)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.cta != null) {
            enc.encodeNullableSerializableElement(descriptor, 3,  PlanCtaV0Serializer, value.cta)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.metaData != emptyMap<String, String>()) {
            enc.encodeSerializableElement(descriptor, 4, s[4].value as KSerializer<Any?>, value.metaData)
        }
        enc.endStructure(descriptor)
    }
}
