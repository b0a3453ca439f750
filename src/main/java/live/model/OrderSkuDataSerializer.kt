/*
 * Converts OrderSkuData to and from a structured format with image_url, name and subtitle at
 * element indices 0, 1 and 2. Deserialize collects elements in input order into locals seeded with
 * the class defaults, and builds the object once decodeElementIndex reports the end. Serialize
 * writes each element only when it differs from its default or the format asks for defaults. The
 * descriptor, childSerializers and both methods share these indices, so an added field needs an
 * entry in each.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import app.navigation2.TextComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OrderSkuDataSerializer : GeneratedSerializer<OrderSkuData> {
    /**
     * The count 3 must equal the number of addElement calls. image_url is the key used for
     * imageUrl.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.OrderSkuData", this, 3).apply {
        addElement("image_url", isOptional = true)
        addElement("name", isOptional = true)
        addElement("subtitle", isOptional = true)
    }

    /**
     * Only image_url uses a non-nullable string serializer; name and subtitle accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        TextComponent.serializer().nullable,
        TextComponent.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): OrderSkuData {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeDecoder = decoder.beginStructure(descriptor)
        var isDone: Boolean = false
        var imageUrl: String = ""
        var name: TextComponent? = null
        var subtitle: TextComponent? = null

        // For example, an input with only name present runs case 1 and then -1, yielding imageUrl
        // at its default and subtitle null.
        while (!isDone) {
            val index: Int = output.decodeElementIndex(descriptor)
            when (index) {
                -1 -> isDone = true
                // Read as a plain string because imageUrl is non-nullable.
                0 -> imageUrl = output.decodeStringElement(descriptor, 0)
                1 -> name = output.decodeNullableSerializableElement<TextComponent>(descriptor, 1, TextComponent.serializer(), name)
                2 -> subtitle = output.decodeNullableSerializableElement<TextComponent>(descriptor, 2, TextComponent.serializer(), subtitle)
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure before building the result. A thrown UnknownFieldException skips
        // this call.
        output.endStructure(descriptor)
        return OrderSkuData(imageUrl = imageUrl, name = name, subtitle = subtitle)
    }

    override fun serialize(encoder: Encoder, value: OrderSkuData) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        // Omitted when equal to its default unless shouldEncodeElementDefault returns true.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.imageUrl != "") {
            output.encodeStringElement(descriptor, 0, value.imageUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
            output.encodeNullableSerializableElement(descriptor, 1, TextComponent.serializer(), value.name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.subtitle != null) {
            output.encodeNullableSerializableElement(descriptor, 2, TextComponent.serializer(), value.subtitle)
        }

        output.endStructure(descriptor)
    }
}
