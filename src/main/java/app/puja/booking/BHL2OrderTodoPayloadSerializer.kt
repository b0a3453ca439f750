/*
 * Encodes and decodes BHL2OrderTodoPayload with kotlinx.serialization by element index, 0 to 4 in
 * constructor order: inset, bg_color, title, tasks, border. The descriptor, childSerializers,
 * deserialize and serialize all keep that same index order, and the tasks slot always takes its
 * serializer from the payload companion's lazySerializers[3]. Decoding fills local variables as
 * the decoder reports indices and builds the payload once the decoder signals the end. Encoding
 * leaves out any element still at its default unless the encoder asks for defaults.
 */
package app.puja.booking

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BHL2OrderTodoPayloadSerializer : GeneratedSerializer<BHL2OrderTodoPayload> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.puja.model.booking.BHL2OrderTodoPayload") {
        element("inset", InsetsComponentSerializer.nullable.descriptor, isOptional = true)
        element("bg_color", ColorComponentSerializer.nullable.descriptor, isOptional = true)
        element("title", TitleComponentSerializer.nullable.descriptor, isOptional = true)
        // Reading lazySerializers[3] here builds the task list serializer when this object is
        // initialised. The element is not wrapped in nullable because tasks is a non-null list.
        element("tasks", BHL2OrderTodoPayload.lazySerializers[3]!!.value.descriptor, isOptional = true)
        element("border", BorderComponentSerializer.nullable.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = BHL2OrderTodoPayload.lazySerializers
        return arrayOf(InsetsComponentSerializer.nullable, ColorComponentSerializer.nullable, TitleComponentSerializer.nullable, lazySerializers[3]!!.value, BorderComponentSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): BHL2OrderTodoPayload {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = BHL2OrderTodoPayload.lazySerializers
        var inset: Inset? = null
        var colorComponent: ColorComponent? = null
        var titleComponent: TitleComponent? = null
        // Stays null while absent so that the payload's empty default applies
        var tasks: List<BHL2TaskItem>? = null
        var borderComponent: BorderComponent? = null
        var reading = true
        while (reading) {
            // The decoder may report elements in any order and leaves out keys that are absent, so
            // each field keeps its starting value unless its index comes up; -1 means no elements
            // remain.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    inset = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, inset)
                }
                1 -> {
                    colorComponent = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, colorComponent)
                }
                2 -> {
                    titleComponent = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, titleComponent)
                }
                3 -> tasks = compositeDecoder.decodeSerializableElement(descriptor, 3, lazySerializers[3]!!.value, tasks)
                4 -> {
                    borderComponent = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, BorderComponentSerializer, borderComponent)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A missing tasks key leaves tasks null, which becomes an empty list here. For example,
        // input with only a title yields tasks = emptyList() and null for the other three fields.
        return BHL2OrderTodoPayload(inset, colorComponent, titleComponent, tasks ?: emptyList(), borderComponent)
    }

    override fun serialize(encoder: Encoder, value: BHL2OrderTodoPayload) {
        val lazySerializers = BHL2OrderTodoPayload.lazySerializers
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each element is written when the encoder wants defaults written, or when its value
        // differs from the constructor default. With defaults off, a null inset is left out, and
        // decoding that output gives null again, so the round trip keeps the value.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, value.inset)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.bgColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, value.title)
        }
        // List equality compares contents, so any empty task list counts as the default and is
        // skipped, while a list of one task is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.tasks != emptyList<BHL2TaskItem>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 3, lazySerializers[3]!!.value, value.tasks)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.border != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, BorderComponentSerializer, value.border)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
