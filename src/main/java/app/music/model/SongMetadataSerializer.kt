/*
 * Maps SongMetadata to and from six optional elements: five nullable strings and one boolean,
 * has_lyrics, at index 3. Decoding fills locals that start at null or false, overwrites any
 * element the input contains, and passes them to the constructor in index order. Encoding mirrors
 * this and writes each field only when it differs from that starting value or the format asks for
 * defaults, so absent fields come back as null or false after a round trip.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.music.model

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SongMetadataSerializer : GeneratedSerializer<SongMetadata> {
    override val descriptor: SerialDescriptor

    init {
        // There are six elements; the addElement calls assign indices 0 to 5 in order, and the
        // decode branches, childSerializers and the constructor call all depend on that same
        // order.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.music.network.model.SongMetadata", this, 6)
        pluginGeneratedSerialDescriptor.addElement("default_icon_url", true)
        pluginGeneratedSerialDescriptor.addElement("audio_type", true)
        pluginGeneratedSerialDescriptor.addElement("bg_image_url", true)
        pluginGeneratedSerialDescriptor.addElement("has_lyrics", true)
        pluginGeneratedSerialDescriptor.addElement("icon_url", true)
        pluginGeneratedSerialDescriptor.addElement("use_case", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Entry 3 is the plain Boolean serializer because has_lyrics is not nullable, and every
        // other entry is a nullable string.
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            Boolean.serializer(),
            stringSerializer.nullable,
            stringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): SongMetadata {
        var serialDescriptor = this.descriptor
        var composite = decoder.beginStructure(serialDescriptor)
        var defaultIconUrl: String? = null
        var audioType: String? = null
        var bgImageUrl: String? = null
        // false is the starting value for has_lyrics, which matches serialize writing it only when
        // it is true.
        var hasLyrics = false
        var iconUrl: String? = null
        var useCase: String? = null
        // one bit per element read
        var seen = 0
        var i = 1
        while (i != 0) {
            // Returns -1 once the input is exhausted; indices 0 to 5 fill the matching local and
            // set bit 1 shl index, and any other index throws UnknownFieldException.
            val index = composite.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                i = 0
            } else if (index == 0) {
                // The nullable decode accepts an encoded null, so an explicit null for
                // default_icon_url gives the same null as a missing key.
                defaultIconUrl = composite.decodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), defaultIconUrl)
                seen = seen or 1
            } else if (index == 1) {
                audioType = composite.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), audioType)
                seen = seen or 2
            } else if (index == 2) {
                bgImageUrl = composite.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), bgImageUrl)
                seen = seen or 4
            } else if (index == 3) {
                // This field is read with the primitive boolean decoder, not the nullable path
                // used for the strings.
                hasLyrics = composite.decodeBooleanElement(serialDescriptor, 3)
                seen = seen or 8
            } else if (index == 4) {
                iconUrl = composite.decodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), iconUrl)
                seen = seen or 16
            } else {
                if (index != 5) {
                    throw UnknownFieldException(index)
                }
                useCase = composite.decodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), useCase)
                seen = seen or 32
            }
        }
        composite.endStructure(serialDescriptor)
        // Argument order must match the SongMetadata constructor, with hasLyrics at index 3
        // between bgImageUrl and iconUrl.
        return SongMetadata(defaultIconUrl, audioType, bgImageUrl, hasLyrics, iconUrl, useCase)
    }

    override fun serialize(encoder: Encoder, value: SongMetadata) {
        var serialDescriptor = this.descriptor
        var composite = encoder.beginStructure(serialDescriptor)
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.defaultIconUrl != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), value.defaultIconUrl)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.audioType != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), value.audioType)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || value.bgImageUrl != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), value.bgImageUrl)
        }
        // For example, when defaults are not requested, hasLyrics = false is omitted and hasLyrics
        // = true is written, since only false is the default.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || value.hasLyrics) {
            composite.encodeBooleanElement(serialDescriptor, 3, value.hasLyrics)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || value.iconUrl != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), value.iconUrl)
        }
        // A null use_case is skipped by default; when defaults are requested, it is written
        // through the nullable path as an explicit null.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || value.useCase != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), value.useCase)
        }
        composite.endStructure(serialDescriptor)
    }
}
