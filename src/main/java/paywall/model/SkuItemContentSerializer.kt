/*
 * Converts SkuContent to and from a structure of two optional, nullable TextComponent elements,
 * title at index 0 and subtitle at index 1. Decoding fills whichever keys are present and leaves
 * the others null. Encoding skips null fields unless the encoder asks for defaults, so a round
 * trip keeps the same values.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer

object SkuItemContentSerializer : GeneratedSerializer<SkuContent> {
    
    /**
     * The two addElement calls fix the indices 0 and 1 that the when branches and the encode
     * blocks rely on. Both are optional, so an empty input decodes to SkuContent(null, null).
     */
    override val descriptor: SerialDescriptor = 
        PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.paywall.model.SkuItemContent",
            generatedSerializer = this,
            elementsCount = 2
        ).apply {
            addElement("title", isOptional = true)
            addElement("subtitle", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TextComponentSerializer.nullable,
            TextComponentSerializer.nullable
        )
    }

    /**
     * Both fields start as null, which is the default that serialize treats as omittable. If a key
     * repeats, the later value wins, because the previous value is passed into each nullable
     * decode.
     */
    override fun deserialize(decoder: Decoder): SkuContent {
        var title: TextComponent? = null
        var subtitle: TextComponent? = null
        
        val input = decoder.beginStructure(descriptor)
        
        // Read elements until DECODE_DONE
        var readComplete = false
        while (!readComplete) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readComplete = true
                0 -> title = input.decodeNullableSerializableElement(
                    descriptor, 0, TextComponentSerializer, title
                )
                1 -> subtitle = input.decodeNullableSerializableElement(
                    descriptor, 1, TextComponentSerializer, subtitle
                )
                else -> throw UnknownFieldException(index)
            }
        }
        
        input.endStructure(descriptor)
        
        // The constructor takes its arguments by position, so title must stay first and subtitle
        // second.
        return SkuContent(title, subtitle)
    }

    override fun serialize(encoder: Encoder, value: SkuContent) {
        // For example, a value with a title and a null subtitle writes only the title. Decoding
        // that output gives back the same null subtitle.
        val output = encoder.beginStructure(descriptor)
        
        // Null fields are written only when defaults are encoded
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, value.title)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
            output.encodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, value.subtitle)
        }
        
        output.endStructure(descriptor)
    }
}
