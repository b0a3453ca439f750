/*
 * Maps the two optional keys of a ReviewRatingPayload, star at index 0 and icon at index 1.
 * deserialize loops over the indices the decoder reports, filling locals and a bit mask that it
 * passes to the mask-taking constructor. serialize writes a key only when its value is non-default
 * or the encoder asks for defaults. The descriptor, childSerializers and both switches share this
 * numbering.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's descriptor class and primitive serializers are library-internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package puja.payload

import app.components2.IconComponent
import app.components2.IconComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ReviewRatingPayloadSerializer : GeneratedSerializer<ReviewRatingPayload> {
    /**
     * Both keys are marked optional, so an empty object decodes with star 0, icon null and mask 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.l2.ReviewRatingPayload",
        this,
        2
    ).apply {
        addElement("star", true)
        addElement("icon", true)
    }

    /**
     * star uses the plain IntSerializer and so cannot be null, while icon is wrapped in nullable
     * so an explicit null is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer, 
            IconComponentSerializer.nullable, 
        )
    }

    /**
     * Runs until DECODE_DONE in whatever key order the input has. An index other than 0 or 1
     * throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): ReviewRatingPayload {
        val descriptor = descriptor 
        val composite = decoder.beginStructure(descriptor)
        
        var icon: IconComponent? = null
        var star = 0
        // Bit n is set once element n has been read.
        var mask = 0
        
        var running = true
        while (running) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> { running = false; continue }
                0 -> {
                    star = composite.decodeIntElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    icon = composite.decodeNullableSerializableElement(descriptor, 1, IconComponentSerializer, icon)
                    mask = mask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        
        composite.endStructure(descriptor)
        // For example, input with only star gives mask 1, so icon reaches the constructor as null
        // with bit 1 clear.
        return ReviewRatingPayload(mask, star, icon)
    }

    override fun serialize(encoder: Encoder, value: ReviewRatingPayload) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        
        // A star of 0 is left out, matching the value deserialize starts from when the key is
        // missing. Any other number, negative included, is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || (value.star != 0)) {
            output.encodeIntElement(descriptor, 0, value.star)
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || value.icon != null) {
             output.encodeNullableSerializableElement(descriptor, 1, IconComponentSerializer, value.icon)
        }
        
        output.endStructure(descriptor)
    }
}
