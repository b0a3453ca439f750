/*
 * Reads and writes PhotoDarshansData, whose single optional cards element holds a list of
 * PhotoDarshanCard. The list serializer comes from slot 0 of PhotoDarshansData.lazySerializers,
 * fetched on each call and cast to the needed strategy type. An absent key leaves an empty list,
 * and encoding omits an empty list unless defaults are requested.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PhotoDarshansDataSerializer : GeneratedSerializer<PhotoDarshansData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.mandir.network.response.PhotoDarshansData",
        this,
        1,
    ).apply {
        addElement("cards", true)
    }

    /**
     * The cast to KSerializer<*> checks only that the value is a serializer, not its list element
     * type.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(PhotoDarshansData.lazySerializers[0].value as KSerializer<*>)

    public override fun deserialize(decoder: Decoder): PhotoDarshansData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazy0 = PhotoDarshansData.lazySerializers
        // Starts at the constructor default, so a payload without cards decodes to an empty list.
        var cards: List<PhotoDarshanCard> = emptyList()
        var running = true
        while (running) {
            running =
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> false
                    0 -> {
                        // The generic part of this cast is unchecked because of type erasure; slot
                        // 0 must hold a serializer for List<PhotoDarshanCard>.
                        cards = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            lazy0[0].value as DeserializationStrategy<List<PhotoDarshanCard>>,
                            cards,
                        )
                        true
                    }

                    else -> throw UnknownFieldException(index)
                }
        }
        compositeDecoder.endStructure(descriptor)
        return PhotoDarshansData(cards = cards)
    }

    override fun serialize(encoder: Encoder, value: PhotoDarshansData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val lazy0 = PhotoDarshansData.lazySerializers
        // List equality compares contents, so any empty list counts as the default: cards []
        // writes no key, while a list of one card writes it.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.cards != emptyList<PhotoDarshanCard>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                0,
                lazy0[0].value as SerializationStrategy<List<PhotoDarshanCard>>,
                value.cards,
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
