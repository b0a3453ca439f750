/*
 * Converts BannerMedia to and from a structure keyed url and type. url is nullable and is written
 * only when non-null, while type is a plain string that falls back to "" when missing. Both
 * elements are optional, and any index other than 0 or 1 is rejected during decoding.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.music.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BannerMediaSerializer : GeneratedSerializer<BannerMedia> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.music.network.model.BannerMedia",
            generatedSerializer = this,
            elementsCount = 2,
        ).apply {
            // Index 0 is url and index 1 is type; childSerializers and both loops depend on this
            // order.
            addElement("url", isOptional = true)
            addElement("type", isOptional = true)
        }

    /**
     * The first child is nullable because url may be null in the payload.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer())

    override fun deserialize(decoder: Decoder): BannerMedia {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var url: String? = null
        var type: String? = null
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // The current url is passed as the previous value, and an explicit JSON null
                    // decodes to null here.
                    url = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), url)
                }

                1 -> {
                    type = composite.decodeStringElement(descriptor, 1)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // A missing url stays null, while a missing type becomes "", e.g. input with only url "u"
        // yields url "u" and type "".
        return BannerMedia(
            url = url,
            type = type ?: "",
        )
    }

    override fun serialize(encoder: Encoder, value: BannerMedia) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // A null url is skipped unless shouldEncodeElementDefault asks for defaults, in which case
        // null is written explicitly.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.url != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.url)
        }
        // An empty type is omitted under the same default rule.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.type != "") {
            composite.encodeStringElement(descriptor, 1, value.type)
        }
        composite.endStructure(descriptor)
    }
}
