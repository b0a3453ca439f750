/*
 * Converts HomeCollectionPayload to and from a structured encoding by hand. The descriptor names
 * five optional elements, and childSerializers supplies one serializer per element in the same
 * order. deserialize and serialize switch on those same element indices. The items serializer is
 * not built here; it comes from lazy slot 2 of HomeCollectionPayload.childSerializers, so both
 * places must agree on where items sits.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object HomeCollectionPayloadSerializer : GeneratedSerializer<HomeCollectionPayload> {
    /**
     * Passing this lets the descriptor take its element descriptors from childSerializers(), so
     * the addElement order below must match that array and the when branches. The true flag marks
     * each element optional, so input lacking any key still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.HomeCollectionPayload", this, 5).apply {
        this.addElement("title", true)
        this.addElement("section_header", true)
        this.addElement("items", true)
        this.addElement("scroll_direction", true)
        this.addElement("inset", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TitleComponentSerializer.nullable,
        HomeCollectionSectionHeaderSerializer.nullable,
        HomeCollectionPayload.childSerializers[2]!!.value as KSerializer<*>,
        String.serializer(),
        InsetsComponentSerializer.nullable,
    )

    /**
     * Reads element indices until the decoder reports -1, storing each value and setting bit 1 shl
     * index in mask; an unknown index throws UnknownFieldException. The nullable fields start at
     * null, which is already their default, so only items and scrollDirection check the mask.
     * Example: input with only scroll_direction set to vertical gives mask 8, so items becomes an
     * empty list and scrollDirection becomes vertical.
     */
    override fun deserialize(decoder: Decoder): HomeCollectionPayload {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val array = HomeCollectionPayload.childSerializers
        var reading = true
        var mask = 0
        var sectionHeader: HomeCollectionSectionHeader? = null
        var items: List<*>? = null
        var title: TitleComponent? = null
        var scrollDirection: String? = null
        var inset: InsetsComponent? = null
        while(reading) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when(index) {
                -1 -> reading = false
                0 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title)
                    mask = mask or 1
                }
                1 -> {
                    sectionHeader = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, HomeCollectionSectionHeaderSerializer, sectionHeader)
                    mask = mask or 2
                }
                2 -> {
                    // The !! assumes slot 2 of the shared table is filled; the list read so far is
                    // passed back as the previous value.
                    items = compositeDecoder.decodeSerializableElement(descriptor, 2, array[2]!!.value as DeserializationStrategy<List<*>>, items)
                    mask = mask or 4
                }
                3 -> {
                    scrollDirection = compositeDecoder.decodeStringElement(descriptor, 3)
                    mask = mask or 8
                }
                4 -> {
                    inset = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer, inset)
                    mask = mask or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before any defaults are applied; a clear bit below selects the
        // same default the constructor declares.
        compositeDecoder.endStructure(descriptor)
        val seen = mask
        return HomeCollectionPayload(title, sectionHeader, (if((seen and 4) == 0) {
            emptyList<Any?>()
        }
        else {
            items!!
        }), (if((seen and 8) == 0) {
            "horizontal"
        }
        else {
            scrollDirection!!
        }), inset)
    }

    /**
     * Writes each element only when the encoder keeps defaults or the value differs from its
     * default. With defaults off, a payload with empty items and a horizontal scroll emits neither
     * key. Items is judged by list equality, so any empty list counts as the default.
     */
    override fun serialize(encoder: Encoder, value: HomeCollectionPayload) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val array = HomeCollectionPayload.childSerializers
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
        }

        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.sectionHeader != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, HomeCollectionSectionHeaderSerializer, value.sectionHeader)
        }

        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.items != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 2, array[2]!!.value as SerializationStrategy<List<*>>, value.items)
        }

        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.scrollDirection != "horizontal") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.scrollDirection)
        }

        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.inset != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer, value.inset)
        }

        compositeEncoder.endStructure(descriptor)
    }
}
