/*
 * Serializes TextBoxPayload with two optional nullable elements, text_box and inset. The inset
 * uses the Inset type from app.components2 under the InsetsComponent alias. The descriptor,
 * childSerializers and both methods share indices 0 and 1. Decoding reads keys in any order into
 * locals and builds the payload from them. Encoding writes only non-null values unless the format
 * requests defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components2.Inset as InsetsComponent
import app.components2.InsetsComponentSerializer
import app.components.TextBoxComponent
import app.components.TextBoxComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TextBoxPayloadSerializer : GeneratedSerializer<TextBoxPayload> {
    /**
     * The count 2 must match the two addElement calls. Both elements are optional, so a missing
     * key leaves that field null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.TextBoxPayload", this, 2).apply {
        addElement("text_box", true)
        addElement("inset", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TextBoxComponentSerializer.nullable,
            InsetsComponentSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): TextBoxPayload {
        val d = this.descriptor
        val c = decoder.beginStructure(d)
        var complete = false
        var mask = 0
        var textBox: TextBoxComponent? = null
        var inset: InsetsComponent? = null
        // DECODE_DONE ends the loop, and an index other than 0 or 1 throws UnknownFieldException.
        // A repeated key is decoded with the earlier value passed as the old value.
        while (!complete) {
            when (val idx = c.decodeElementIndex(d)) {
                CompositeDecoder.DECODE_DONE -> complete = true
                0 -> {
                    textBox = c.decodeNullableSerializableElement(d, 0, TextBoxComponentSerializer, textBox)
                    mask = mask or (1 shl 0)
                }
                1 -> {
                    inset = c.decodeNullableSerializableElement(d, 1, InsetsComponentSerializer, inset)
                    mask = mask or (1 shl 1)
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        c.endStructure(d)
        // Builds the payload from the decoded fields.
        return TextBoxPayload(textBox, inset)
    }

    override fun serialize(encoder: Encoder, value: TextBoxPayload) {
        val d = this.descriptor
        val c = encoder.beginStructure(d)
        // Under default settings, a payload with both fields null encodes neither key and decodes
        // back to the same two nulls.
        if (c.shouldEncodeElementDefault(d, 0) || value.textBox != null) c.encodeNullableSerializableElement(d, 0, TextBoxComponentSerializer, value.textBox)
        if (c.shouldEncodeElementDefault(d, 1) || value.inset != null) c.encodeNullableSerializableElement(d, 1, InsetsComponentSerializer, value.inset)
        c.endStructure(d)
    }
}
