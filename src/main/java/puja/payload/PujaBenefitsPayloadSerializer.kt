/*
 * Converts PujaBenefitsPayload to and from a four-element structure by hand. deserialize loops
 * over the indices the decoder reports, collecting values and a presence mask. serialize writes
 * each element only when it differs from its default or the format asks for defaults. Index 1, the
 * list, takes its serializer from PujaBenefitsPayload's lazy childSerializers array; the other
 * three use nullable component serializers directly.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor is internal to the serialization library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package puja.payload

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.SectionHeaderComponent
import app.components2.SectionHeaderComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PujaBenefitsPayloadSerializer :
    GeneratedSerializer<PujaBenefitsPayload> {

    /**
     * This element order fixes the indices 0 to 3 that childSerializers, deserialize and serialize
     * all rely on, and the count argument 4 must match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            with(PujaBenefitsPayload) { "com.fennevia.features.puja.model.l2.PujaBenefitsPayload" },
            this,
            with(PujaBenefitsPayload) { 4 }
        ).apply {
            // The true flag marks the element optional, so input without this key is not treated
            // as a missing field; all four elements are added this way.
            addElement(with(PujaBenefitsPayload) {
                "section_header"
            }, true)
            addElement(with(PujaBenefitsPayload) {
                "items"
            }, true)
            addElement(with(PujaBenefitsPayload) {
                "border"
            }, true)
            addElement(with(PujaBenefitsPayload) {
                "inset"
            }, true)
        }

    /**
     * Entry i pairs with descriptor element i. The three component entries are wrapped with
     * nullable because their properties accept null, and entry 1 needs a non-null lazy at index 1
     * of the companion array or the !! throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            SectionHeaderComponentSerializer.INSTANCE.nullable,
            with(PujaBenefitsPayload) { childSerializers[1]!!.value as KSerializer<*> },
            BorderComponentSerializer.INSTANCE.nullable,
            InsetsComponentSerializer.INSTANCE.nullable
        )
    }

    /**
     * Reads elements in whatever order the decoder yields them, so key order in the input does not
     * matter, and builds the payload only after the structure ends.
     */
    override fun deserialize(decoder: Decoder): PujaBenefitsPayload {
        val serialDesc = descriptor
        val compDecode: CompositeDecoder = decoder.beginStructure(serialDesc)
        val childSerializers = with(PujaBenefitsPayload) { childSerializers }

        // Bit i is set when element i is decoded; for example, input with only items and inset
        // gives 2 or 8 = 10.
        var bitMask0 = 0
        var isDone = true

        // Locals stay null for elements that never appear, so the mask, not the null, records
        // whether a value came from the input.
        var pvar0: SectionHeaderComponent? = null
        var pvar1: List<Any>? = null
        var pvar2: BorderComponent? = null
        var pvar3: Inset? = null

        while (isDone) {
            val checkPoint = compDecode.decodeElementIndex(serialDesc)
            // Any index outside 0 to 3 ends decoding with UnknownFieldException.
            when (checkPoint) {
                CompositeDecoder.DECODE_DONE -> isDone = false

                // The current local is passed as the previous value, so a repeated key decodes
                // with the earlier result available; setting the same bit again leaves the mask
                // unchanged.
                0 -> {
                    pvar0 = compDecode.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        SectionHeaderComponentSerializer.INSTANCE,
                        pvar0
                    )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    // Here the bit is set before decoding, unlike the other branches; a decode
                    // failure throws out of the method, so the order does not change the result.
                    bitMask0 = bitMask0 or 2
                    pvar1 = compDecode.decodeSerializableElement(
                        serialDesc,
                        1,
                        childSerializers[1]!!.value as DeserializationStrategy<*>,
                        pvar1
                    ) as List<Any>?
                }
                2 -> {
                    pvar2 = compDecode.decodeNullableSerializableElement(
                        serialDesc,
                        2,
                        BorderComponentSerializer.INSTANCE,
                        pvar2
                    )
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    pvar3 = compDecode.decodeNullableSerializableElement(
                        serialDesc,
                        3,
                        InsetsComponentSerializer.INSTANCE,
                        pvar3
                    )
                    bitMask0 = bitMask0 or 8
                }
                else -> throw UnknownFieldException(checkPoint)
            }
        }
        compDecode.endStructure(serialDesc)
        return PujaBenefitsPayload(
            seen1 = bitMask0,
            sectionHeader = pvar0,
            items = pvar1,
            border = pvar2,
            inset = pvar3
        )
    }

    override fun serialize(encoder: Encoder, value: PujaBenefitsPayload) {
        val serialDesc = descriptor
        val compEnc: CompositeEncoder = encoder.beginStructure(serialDesc)
        val childSerializers = with(PujaBenefitsPayload) { childSerializers }
        // An element is skipped when it equals its default and the format does not ask for
        // defaults; for example, a null sectionHeader then writes nothing.
        if (compEnc.shouldEncodeElementDefault(serialDesc, 0) || value.sectionHeader != null) {
            compEnc.encodeNullableSerializableElement<SectionHeaderComponent>(
                serialDesc,
                0,
                SectionHeaderComponentSerializer.INSTANCE,
                value.sectionHeader
            )
        }

        // The comparison uses list equality, so any empty list counts as the default and is left
        // out unless defaults are requested.
        if (compEnc.shouldEncodeElementDefault(serialDesc, 1) || value.items != emptyList<Any>()) {
            compEnc.encodeSerializableElement(
                serialDesc,
                1,
                childSerializers[1]!!.value as SerializationStrategy<Any?>,
                value.items
            )
        }

        if (compEnc.shouldEncodeElementDefault(serialDesc, 2) || value.border != null) {
            compEnc.encodeNullableSerializableElement<BorderComponent>(
                serialDesc,
                2,
                BorderComponentSerializer.INSTANCE,
                value.border
            )
        }

        if (compEnc.shouldEncodeElementDefault(serialDesc, 3) || value.inset != null) {
            compEnc.encodeNullableSerializableElement<Inset>(
                serialDesc,
                3,
                InsetsComponentSerializer.INSTANCE,
                value.inset
            )
        }
        compEnc.endStructure(serialDesc)
    }
}
