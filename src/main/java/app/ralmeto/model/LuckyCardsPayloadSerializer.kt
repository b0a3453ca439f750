/*
 * Converts LuckyCardsPayload to and from a structured encoding through five optional elements.
 * Their order is shared by the descriptor, childSerializers, the when branches and the constructor
 * call. Only the items list has a default other than null, so it alone depends on the presence
 * mask; its serializer is lazy slot 1 of LuckyCardsPayload.childSerializers. Decoding yields an
 * untyped list, which castItems reinterprets for the constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.BorderComponent
import app.components.BorderComponentSerializer
import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LuckyCardsPayloadSerializer : GeneratedSerializer<LuckyCardsPayload> {
    /**
     * Element descriptors come from childSerializers() through this, so reordering one list means
     * reordering the other. Every element is marked optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.LuckyCardsPayload", this, 5).apply {
        this.addElement("section_header", true)
        this.addElement("items", true)
        this.addElement("border", true)
        this.addElement("bg_color", true)
        this.addElement("inset", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        HomeCollectionSectionHeaderSerializer.nullable,
        LuckyCardsPayload.childSerializers[1]!!.value as KSerializer<*>,
        BorderComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        InsetsComponentSerializer.nullable,
    )

    /**
     * Each index sets bit 1 shl index in mask, -1 ends the loop, and any other index throws
     * UnknownFieldException. Example: input holding only border and bg_color gives mask 4 or 8 =
     * 12. Bit 2 is clear, so items becomes an empty list while border and bgColor keep their
     * decoded values.
     */
    override fun deserialize(decoder: Decoder): LuckyCardsPayload {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val array = LuckyCardsPayload.childSerializers
        var reading = true
        var mask = 0
        var items: List<*>? = null
        var bgColor: ColorComponent? = null
        var border: BorderComponent? = null
        var sectionHeader: HomeCollectionSectionHeader? = null
        var inset: InsetsComponent? = null
        while(reading) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when(index) {
                -1 -> reading = false
                0 -> {
                    sectionHeader = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, HomeCollectionSectionHeaderSerializer, sectionHeader)
                    mask = mask or 1
                }
                1 -> {
                    // The !! requires slot 1 of the shared table to be non-null; the list read so
                    // far is passed as the previous value.
                    items = compositeDecoder.decodeSerializableElement(descriptor, 1, array[1]!!.value as DeserializationStrategy<List<*>>, items)
                    mask = mask or 2
                }
                2 -> {
                    border = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, BorderComponentSerializer, border)
                    mask = mask or 4
                }
                3 -> {
                    bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, bgColor)
                    mask = mask or 8
                }
                4 -> {
                    inset = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer, inset)
                    mask = mask or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // The nullable fields need no mask check because their variables start at the declared
        // default.
        return LuckyCardsPayload(sectionHeader, (if((mask and 2) == 0) {
            emptyList()
        }
        else {
            castItems(items!!)
        }), border, bgColor, inset)
    }

    /**
     * Each element is written when the encoder keeps defaults or the value differs from its
     * default. Items is compared by list equality, so an empty list counts as the default whatever
     * its implementation.
     */
    override fun serialize(encoder: Encoder, value: LuckyCardsPayload) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val array = LuckyCardsPayload.childSerializers
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.sectionHeader != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, HomeCollectionSectionHeaderSerializer, value.sectionHeader)
        }

        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.items != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 1, array[1]!!.value as SerializationStrategy<List<*>>, value.items)
        }

        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.border != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, BorderComponentSerializer, value.border)
        }

        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.bgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.bgColor)
        }

        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.inset != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer, value.inset)
        }

        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The cast is unchecked because generic types are erased. Elements are not verified here, so a
     * wrong element type fails only where an item is later used as LuckyCardItem.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> castItems(list: List<*>): List<T> = list as List<T>
}
