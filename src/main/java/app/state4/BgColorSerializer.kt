/*
 * Converts BgColor to and from any kotlinx.serialization format as a structure of two nullable
 * strings, start_color and end_color. The descriptor is built once when the object is initialized
 * and marks both elements optional, so input may leave out either one. deserialize reads elements
 * in whatever order the decoder reports them, records each one it sees in a bit mask and passes
 * that mask to BgColor's mask constructor. serialize writes an element only when it is non-null or
 * the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor is only published for generated serializers
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state4

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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

object BgColorSerializer : GeneratedSerializer<BgColor> {
    final override val descriptor: SerialDescriptor

    init {
        // The last argument is the element count and must match the two addElement calls below.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.bhakti.widgets.BgColor", this, 2)
        serialDescriptor.addElement("start_color", true)
        serialDescriptor.addElement("end_color", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Positions follow the element indices: 0 is start_color and 1 is end_color.
        return arrayOf<KSerializer<*>>(stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): BgColor {
        val desc: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(desc)
        var startColor: String? = null
        var decoding = true
        var seen = 0
        var endColor: String? = null
        while (decoding) {
            // -1 signals the end of the structure; other indices arrive in input order, not
            // necessarily 0 then 1.
            val index: Int = compositeDecoder.decodeElementIndex(desc)
            when (index) {
                -1 -> decoding = false

                0 -> {
                    startColor = compositeDecoder.decodeNullableSerializableElement(desc, 0, String.serializer(), startColor)
                    seen = seen or 1
                }

                1 -> {
                    endColor = compositeDecoder.decodeNullableSerializableElement(desc, 1, String.serializer(), endColor)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(desc)
        return BgColor(seen, startColor, endColor)
    }

    override fun serialize(encoder: Encoder, value: BgColor) {
        val desc: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(desc)
        // Example: BgColor("#fff", null) under a format that skips defaults writes only
        // start_color, because end_color is null and its default is also null.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || value.startColor != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 0, String.serializer(), value.startColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || value.endColor != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 1, String.serializer(), value.endColor)
        }
        compositeEncoder.endStructure(desc)
    }
}
