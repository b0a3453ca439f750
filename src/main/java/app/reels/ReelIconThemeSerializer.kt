/*
 * Serializes ReelIconTheme by hand through the kotlinx GeneratedSerializer interface, using two
 * non-null string elements: name at index 0 and position at index 1. Decoding starts both at the
 * empty string and overwrites whichever keys appear. Encoding skips an empty value unless the
 * format asks for defaults, so the empty string plays the role of the default value.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReelIconThemeSerializer : GeneratedSerializer<ReelIconTheme> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.reels.domain.model.ReelIconTheme", this, 2).apply {
            addElement("name", true)
            addElement("position", true)
        }

    /**
     * Plain, non-nullable string serializers are used here because neither property accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
        )

    override fun deserialize(decoder: Decoder): ReelIconTheme {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Both locals start empty, so a missing key yields an empty string rather than an error.
        // For example, input holding only name "star" decodes to ReelIconTheme("star", "").
        var continueInjection = true
        var name = ""
        var position = ""
        
        while (continueInjection) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == -1) {
                continueInjection = false
            } else {
                // Any index other than 0 or 1 throws UnknownFieldException.
                when (index) {
                    0 -> name = composite.decodeStringElement(descriptor, 0)
                    1 -> position = composite.decodeStringElement(descriptor, 1)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The arguments are positional: name first, then position.
        return ReelIconTheme(name, position)
    }

    override fun serialize(encoder: Encoder, value: ReelIconTheme) {
        val descriptor = this.descriptor
        // For example, ReelIconTheme("star", "") writes only name when the format omits defaults.
        val composite = encoder.beginStructure(descriptor)
        // Empty fields are written only when the format asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
            composite.encodeStringElement(descriptor, 0, value.name)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.position != "") {
            composite.encodeStringElement(descriptor, 1, value.position)
        }
        // The object is closed only after both conditional writes.
        composite.endStructure(descriptor)
    }
}
