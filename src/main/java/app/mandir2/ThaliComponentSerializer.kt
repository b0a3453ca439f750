/*
 * Serializes ThaliComponent with kotlinx.serialization as a structure with one optional Boolean
 * element named visible. Decoding loops over element indices until DECODE_DONE, records in a
 * bitmask whether visible appeared, and passes that mask together with the value to the
 * ThaliComponent constructor. Encoding writes visible only when the format asks for defaults or
 * when the value is false.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.mandir2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// serializer
object ThaliComponentSerializer : GeneratedSerializer<ThaliComponent> {
    /**
     * Element 0 is visible, and isOptional lets the input omit it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.mandir.components.ThaliComponent",
        this,
        1
    ).apply {
        addElement("visible", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Holds one child serializer per element, in descriptor order.
        return arrayOf(Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): ThaliComponent {
        var seen = 0
        // Stays false when visible is absent, and in that case the seen mask passed to the
        // constructor is 0.
        var defaultVal = false
        val result = decoder.beginStructure(descriptor)
        while (true) {
            val index = result.decodeElementIndex(descriptor)
            // Any index other than 0, such as an unknown key from a format that reports it, throws
            // UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    defaultVal = result.decodeBooleanElement(descriptor, 0)
                    // Bit 0 marks element 0 as present; a repeated key simply overwrites the
                    // value.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        result.endStructure(descriptor)
        return ThaliComponent(seen, defaultVal)
    }

    override fun serialize(encoder: Encoder, value: ThaliComponent) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val cond1 = output.shouldEncodeElementDefault(desc, 0)
        // When the format does not force defaults, true is treated as the default and left out;
        // for example, visible = true encodes as an empty structure while false is written.
        if (!cond1) {
            if (value.visible) {
                // skip
            } else {
                output.encodeBooleanElement(desc, 0, value.visible)
            }
        } else {
            output.encodeBooleanElement(desc, 0, value.visible)
        }
        output.endStructure(desc)
    }
}
