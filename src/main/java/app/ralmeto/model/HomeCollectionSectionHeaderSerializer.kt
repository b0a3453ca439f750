/*
 * Serializes HomeCollectionSectionHeader with kotlinx.serialization, using one optional element,
 * title, at index 0. deserialize reads keys until the decoder reports DECODE_DONE and then builds
 * the header. serialize writes title only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.TitleComponent
import app.components.TitleComponentSerializer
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
object HomeCollectionSectionHeaderSerializer : GeneratedSerializer<HomeCollectionSectionHeader> {
    /**
     * The element count of 1 and the single addElement must match index 0, which deserialize and
     * serialize both use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.HomeCollectionSectionHeader", this, 1).apply {
        addElement("title", isOptional = true)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TitleComponentSerializer.nullable)
    override fun deserialize(decoder: Decoder): HomeCollectionSectionHeader {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Stays null when the input has no title key, which matches the constructor default.
        var title: TitleComponent? = null
        var readAll: Boolean = false
        while (!readAll) {
            when (val idx = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    readAll = true
                }
                // The current value is passed back as the previous one, so a repeated key reaches
                // the decoder along with what it read before.
                0 -> title = input.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title)
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        return HomeCollectionSectionHeader(title = title)
    }

    override fun serialize(encoder: Encoder, value: HomeCollectionSectionHeader) {
        val out = encoder.beginStructure(descriptor)
        // A null title is left out unless the format encodes defaults, so with default Json
        // settings HomeCollectionSectionHeader() is written as an empty object.
        if (out.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            out.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
        }
        out.endStructure(descriptor)
    }
}
