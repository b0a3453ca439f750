/*
 * Reads and writes BHL2TodoTask as two optional elements, icon at index 0 and title at index 1.
 * Decoding starts both at null and fills whatever keys the format reports, so either may stay
 * null. Encoding emits a property only when it is non-null or y(descriptor) returns true. Each
 * method brackets its work with beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.puja.booking

import app.components2.IconComponent
import app.components2.IconComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TodoTaskSerializer : GeneratedSerializer<BHL2TodoTask> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.booking.BHL2TodoTask", this, 2)
            .apply {
                // Passing true marks the element optional, so a task without an icon or title
                // still decodes.
                addElement("icon", true)
                addElement("title", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The array order matches the descriptor indices: icon first, then title.
        return arrayOf(IconComponentSerializer.nullable, TitleComponentSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): BHL2TodoTask {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var icon: IconComponent? = null
        var title: TitleComponent? = null
        var done = false
        while (!done) {
            val idx = compositeDecoder.decodeElementIndex(descriptor)
            // -1 means no elements remain; any index other than 0 or 1 is rejected with
            // UnknownFieldException.
            when (idx) {
                -1 -> done = true
                0 -> {
                    icon = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, IconComponentSerializer, icon) as IconComponent?
                }
                1 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, title) as TitleComponent?
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // Must follow the loop so the structure is closed only after both possible elements are
        // read.
        compositeDecoder.endStructure(descriptor)
        // Example: an input with only a title key yields a task whose icon is null.
        return BHL2TodoTask(icon, title)
    }

    override fun serialize(encoder: Encoder, todoTask: BHL2TodoTask) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null icon is left out unless y(descriptor) returns true, so a task with only a title
        // writes just element 1.
        if (compositeEncoder.y(descriptor) || todoTask.icon != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, IconComponentSerializer, todoTask.icon)
        }
        if (compositeEncoder.y(descriptor) || todoTask.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, todoTask.title)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
