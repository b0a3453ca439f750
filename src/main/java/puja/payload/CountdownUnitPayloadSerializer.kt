/*
 * Converts CountdownUnitPayload to and from any kotlinx.serialization format as a
 * GeneratedSerializer with four optional, nullable elements: value, label, bg_color and border.
 * The descriptor fixes each element's serial name and index. childSerializers gives the serializer
 * for each index in the same order. deserialize and serialize both address elements by those
 * indices, so all four lists must stay aligned. Reading accepts the keys in any order, and writing
 * skips null elements unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.payload

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CountdownUnitPayloadSerializer : GeneratedSerializer<CountdownUnitPayload> {

    /**
     * Passing this lets the descriptor take element types from childSerializers. The count 4 must
     * equal the number of addElement calls below, which claim indices 0 to 3 in call order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.l2.CountdownUnitPayload",
        this,
        4,
    ).apply {
        // isOptional = true means a missing key does not fail decoding; the matching local simply
        // keeps its null start value.
        addElement("value", isOptional = true)
        addElement("label", isOptional = true)
        addElement("bg_color", isOptional = true)
        addElement("border", isOptional = true)
    }

    /**
     * Entry i serves element i. Each entry is wrapped with nullable because every element here may
     * be null, and value and label share TitleComponentSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        BorderComponentSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): CountdownUnitPayload {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var value: TitleComponent? = null
        var label: TitleComponent? = null
        var bgColor: ColorComponent? = null
        var border: BorderComponent? = null
        var readAll = false
        var seenMask = 0

        // decodeElementIndex returns the index of the next key present in the input, or
        // DECODE_DONE at the end of the object. Absent keys are never returned, and an index
        // outside 0 to 3 falls to UnknownFieldException.
        while (!readAll) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> readAll = true
                0 -> {
                    // The current value is passed as the previous value, so a repeated key is
                    // decoded again and the last result is stored.
                    value = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        TitleComponentSerializer,
                        value,
                    )
                    // Each branch sets bit 1 shl index, giving 1, 2, 4 and 8 for indices 0 to 3.
                    seenMask = seenMask or 1
                }

                1 -> {
                    label = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        TitleComponentSerializer,
                        label,
                    )
                    seenMask = seenMask or 2
                }

                2 -> {
                    bgColor = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        ColorComponentSerializer,
                        bgColor,
                    )
                    seenMask = seenMask or 4
                }

                3 -> {
                    border = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        BorderComponentSerializer,
                        border,
                    )
                    seenMask = seenMask or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Must follow the loop: it closes the structure begun by beginStructure, and the format
        // finishes reading the object here.
        compositeDecoder.endStructure(descriptor)
        // Keys that never appeared leave their local null, so the payload receives null for them,
        // in constructor order.
        return CountdownUnitPayload(value, label, bgColor, border)
    }

    override fun serialize(encoder: Encoder, value: CountdownUnitPayload) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // An element is written when it is non-null or when shouldEncodeElementDefault returns
        // true for its index. For example, with value = null, label set and default encoding off,
        // only label is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.value != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                TitleComponentSerializer,
                value.value,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.label != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                TitleComponentSerializer,
                value.label,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.bgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                ColorComponentSerializer,
                value.bgColor,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.border != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                BorderComponentSerializer,
                value.border,
            )
        }

        // Every element write above must come before this call, which closes the object.
        compositeEncoder.endStructure(descriptor)
    }
}
