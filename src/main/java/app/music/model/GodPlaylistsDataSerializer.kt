/*
 * Converts GodPlaylistsData to and from two optional elements: a playlist list at index 0 and a
 * nullable banner at index 1. The list serializer is taken from lazy slot 0 of
 * GodPlaylistsData.serializers, while the banner uses MusicBannerSerializer directly. Decoding
 * starts from an empty list and a null banner, and encoding leaves out either one while it still
 * equals that default, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.music.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GodPlaylistsDataSerializer : GeneratedSerializer<GodPlaylistsData> {
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.music.network.model.GodPlaylistsData", this, 2)
        pluginGeneratedSerialDescriptor.addElement("playlists", true)
        pluginGeneratedSerialDescriptor.addElement("banner", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The banner entry is wrapped with nullable so the element accepts an explicit null; slot
        // 0 of GodPlaylistsData.serializers must be non-null, or the !! throws.
        return arrayOf(GodPlaylistsData.serializers[0]!!.value, MusicBannerSerializer.nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): GodPlaylistsData {
        var serialDescriptor = this.descriptor
        var composite = decoder.beginStructure(serialDescriptor)
        var lazySerializers = GodPlaylistsData.serializers
        var playlists: List<GodPlaylist> = emptyList()
        // one bit per element read
        var seen = 0
        var musicBanner: MusicBanner? = null
        var i = 1
        while (i != 0) {
            var index = composite.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                i = 0
            } else if (index == 0) {
                // The current list is passed as the previous value, so a format that merges
                // repeated elements can build on it instead of replacing it.
                playlists = composite.decodeSerializableElement(serialDescriptor, 0, lazySerializers[0]!!.value as KSerializer<List<GodPlaylist>>, playlists)
                seen = seen or 1
            } else {
                if (index != 1) {
                    throw UnknownFieldException(index)
                }
                // The nullable decode accepts an encoded null, so a null banner in the input
                // decodes to null instead of failing.
                musicBanner = composite.decodeNullableSerializableElement(serialDescriptor, 1, MusicBannerSerializer, musicBanner)
                seen = seen or 2
            }
        }
        composite.endStructure(serialDescriptor)
        return GodPlaylistsData(playlists, musicBanner)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: GodPlaylistsData) {
        var serialDescriptor = this.descriptor
        var composite = encoder.beginStructure(serialDescriptor)
        var lazySerializers = GodPlaylistsData.serializers
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.playlists != emptyList<GodPlaylist>()) {
            composite.encodeSerializableElement(serialDescriptor, 0, lazySerializers[0]!!.value as KSerializer<List<GodPlaylist>>, value.playlists)
        }
        // A null banner is skipped unless defaults are requested, and if it is written it is
        // encoded as an explicit null.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.banner != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, MusicBannerSerializer, value.banner)
        }
        composite.endStructure(serialDescriptor)
    }
}
