/*
 * Converts GodPlaylist to and from a three-element structure: a required id at index 0, then
 * optional name and thumbnail. Decoding collects each element into a local and records it in a bit
 * mask, then checks that the id bit was set before building the object. Encoding always writes id
 * and writes the other two only when they differ from the empty default or the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.music.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GodPlaylistSerializer : GeneratedSerializer<GodPlaylist> {
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.music.network.model.GodPlaylist", this, 3)
        // false makes id required; the descriptor reports it as non-optional, and decoding
        // enforces it through the seen mask.
        pluginGeneratedSerialDescriptor.addElement("id", false)
        pluginGeneratedSerialDescriptor.addElement("name", true)
        pluginGeneratedSerialDescriptor.addElement("thumbnail", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): GodPlaylist {
        var serialDescriptor = this.descriptor
        var composite = decoder.beginStructure(serialDescriptor)
        // This empty placeholder reaches the constructor only if the id check below passes, and
        // that check requires id to have been decoded.
        var id: String = ""
        var name: String = ""
        var thumbnail: String = ""
        // one bit per element read
        var seen = 0
        var i = 1
        while (i != 0) {
            // Bits follow element indices: id sets 1, name sets 2 and thumbnail sets 4.
            val index = composite.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                i = 0
            } else if (index == 0) {
                id = composite.decodeStringElement(serialDescriptor, 0)
                seen = seen or 1
            } else if (index == 1) {
                name = composite.decodeStringElement(serialDescriptor, 1)
                seen = seen or 2
            } else {
                if (index != 2) {
                    throw UnknownFieldException(index)
                }
                thumbnail = composite.decodeStringElement(serialDescriptor, 2)
                seen = seen or 4
            }
        }
        composite.endStructure(serialDescriptor)
        // id has no default, so it must have been read
        if ((seen and 1) != 1) {
            // Passes the mask of elements read and the required mask 1; for input holding only
            // name, seen is 2, 2 and 1 is 0, and the exception reports id as missing.
            throwMissingFieldException(seen, 1, serialDescriptor)
        }
        return GodPlaylist(id, name, thumbnail)
    }

    override fun serialize(encoder: Encoder, value: GodPlaylist) {
        var serialDescriptor = this.descriptor
        var composite = encoder.beginStructure(serialDescriptor)
        var id = value.id
        var thumbnail = value.thumbnail
        var name = value.name
        // id has no default, so it is written unconditionally.
        composite.encodeStringElement(serialDescriptor, 0, id)
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || name != "") {
            composite.encodeStringElement(serialDescriptor, 1, name)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || thumbnail != "") {
            composite.encodeStringElement(serialDescriptor, 2, thumbnail)
        }
        composite.endStructure(serialDescriptor)
    }
}
