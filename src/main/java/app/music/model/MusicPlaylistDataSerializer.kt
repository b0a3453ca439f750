/*
 * Converts MusicPlaylistData to and from structured formats using a two-element descriptor whose
 * keys, cards and is_last_page, are both optional. Decoding records which keys appeared in seen1
 * and hands the mask to the data class's constructor, which fills in defaults for the rest.
 * Encoding drops fields that still hold their defaults unless the encoder asks for them.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.music.model

import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serialization.builtins.nullable
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException

object MusicPlaylistDataSerializer : GeneratedSerializer<MusicPlaylistData> {
    override val descriptor: SerialDescriptor

    /**
     * Index 0 takes the lazily built card list serializer from MusicPlaylistData.serializers.
     * Index 1 wraps Boolean as nullable because is_last_page may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(MusicPlaylistData.serializers[0]!!.value as KSerializer<*>,
                BooleanSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): MusicPlaylistData {
        val compositeDecoder = decoder.beginStructure(this.descriptor)
        val serializers = MusicPlaylistData.serializers
        var value: List<MusicPlaylistCardData>? = null
        var seen1: Int = 0
        var name: Boolean? = null
        var loop = true
        while (loop) {
            val index = compositeDecoder.decodeElementIndex(this.descriptor)
            // The loop runs until decodeElementIndex returns -1, accepting the two keys in either
            // order.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) throw UnknownFieldException(index)
                    // An explicit null here still sets bit 2, so the constructor keeps null. Only
                    // a missing key turns into true.
                    name = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 1,
                            BooleanSerializer, name)
                    seen1 = seen1 or 2
                } else {
                    // The cards read so far go in as the previous value, which is null unless
                    // cards repeats.
                    value = compositeDecoder.decodeSerializableElement(this.descriptor, 0,
                            serializers[0]!!.value as DeserializationStrategy<List<MusicPlaylistCardData>>, value)
                    seen1 = seen1 or 1
                }
            } else loop = false
        }
        compositeDecoder.endStructure(this.descriptor)
        // seen1 comes first to match the constructor's parameter order.
        return MusicPlaylistData(seen1, value, name)
    }

    override fun serialize(encoder: Encoder, value: MusicPlaylistData) {
        val data = value
        val compositeEncoder = encoder.beginStructure(this.descriptor)
        val serializers = MusicPlaylistData.serializers
        // List equality compares contents, so any empty cards list counts as the default and is
        // skipped when defaults are off.
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || data.cards != emptyList<Any>()) {
            compositeEncoder.encodeSerializableElement(this.descriptor, 0,
                    serializers[0]!!.value as SerializationStrategy<List<MusicPlaylistCardData>>, data.cards)
        }
        // Only true is the default here, so false and null are both written. For example,
        // isLastPage = null encodes as null and decodes back to null, not to true.
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || data.isLastPage != true) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 1,
                    BooleanSerializer, data.isLastPage)
        }
        compositeEncoder.endStructure(this.descriptor)
    }

    /**
     * Both elements are added as optional (true), which is what lets decoding accept a payload
     * with either key missing.
     */
    init {
        val s = PluginGeneratedSerialDescriptor("com.fennevia.features.music.network.model.MusicPlaylistData",
                this, 2)
        s.addElement("cards", true)
        s.addElement("is_last_page", true)
        descriptor = s
    }
}
