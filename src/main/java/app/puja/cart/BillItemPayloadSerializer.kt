// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.puja.cart

import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written serializer for BillItemPayload; element index 0 (key) and 1 (value) must line up
 * across the descriptor, childSerializers, and both the decode branches and the encode calls
 * below.
 */
internal object BillItemPayloadSerializer : GeneratedSerializer<BillItemPayload> {
    /**
     * The serial name passed here, not the Kotlin package, is the name formats record for this
     * structure.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.cart.BillItemPayload",
        this,
        2
    ).apply {
        // isOptional lets input omit either key; the missing property then keeps its null starting
        // value.
        addElement("key", isOptional = true)
        addElement("value", isOptional = true)
    }

    /**
     * Returned in element-index order, so entry 0 serves key and entry 1 serves value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): BillItemPayload = decoder.decodeStructure(descriptor) {
        var key: TitleComponent? = null
        var value: TitleComponent? = null
        while (true) {
            // Indices arrive in whatever order the input lists them; the loop only ends on
            // DECODE_DONE.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // The current value is passed back in, so a repeated key hands the decoder the
                // earlier result.
                0 -> key = decodeNullableSerializableElement(
                    descriptor,
                    0,
                    TitleComponentSerializer.nullable,
                    key
                )
                1 -> value = decodeNullableSerializableElement(
                    descriptor,
                    1,
                    TitleComponentSerializer.nullable,
                    value
                )
                else -> throw UnknownFieldException(index)
            }
        }
        BillItemPayload(key = key, value = value)
    }

    override fun serialize(encoder: Encoder, value: BillItemPayload) = encoder.encodeStructure(descriptor) {
        // An element is skipped when null unless the format asks for defaults; for key = null and
        // value set, only value is written.
        if (this.shouldEncodeElementDefault(descriptor, 0) || value.key != null) encodeNullableSerializableElement(
            descriptor,
            0,
            TitleComponentSerializer.nullable,
            value.key
        )
        if (this.shouldEncodeElementDefault(descriptor, 1) || value.value != null) encodeNullableSerializableElement(
            descriptor,
            1,
            TitleComponentSerializer.nullable,
            value.value
        )
    }
}
