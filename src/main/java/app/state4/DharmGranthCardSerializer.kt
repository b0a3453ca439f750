/*
 * Reads and writes a DharmGranthCard as a five-element structure named "dharm_granth_card" through
 * kotlinx.serialization. The descriptor fixes each element's name, index and optional flag.
 * childSerializers lists the element serializers in that same index order, and deserialize and
 * serialize reach elements only by those indices. Decoding gathers fields into locals plus a
 * bitmask of the ones it saw, then passes both to the DharmGranthCard constructor. Encoding leaves
 * out optional fields that hold their default unless the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state4

import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer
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

object DharmGranthCardSerializer
    : GeneratedSerializer<DharmGranthCard> {
    // Only is_collection and cta are marked optional; id, title and image_url are not. Reordering
    // or inserting addElement calls shifts the indices hard-coded in childSerializers, deserialize
    // and serialize, so all of them must change together.
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("dharm_granth_card", this, 5).apply {
            addElement("id", false)
            addElement("title", false)
            addElement("image_url", false)
            addElement("is_collection", true)
            addElement("cta", true)
        }
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            CtaSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): DharmGranthCard {
        // Bitmask of elements read, where bit n is set when element n appears. For input with only
        // id, title and cta it ends as 1 | 2 | 16 = 19.
        var value = 0
        var id: String? = null
        var title: String? = null
        var imageUrl: String? = null
        var isCollection = false
        var cta: CtaComponent? = null
        val structureDecoder =
            decoder.beginStructure(descriptor)
        // Elements may arrive in any order. decodeElementIndex returns -1 once the structure is
        // done, which ends the loop.
        loop@ while (true) {
            val index = structureDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    id = structureDecoder.decodeStringElement(descriptor, 0)
                    value = value or 1
                }
                1 -> {
                    title = structureDecoder.decodeStringElement(descriptor, 1)
                    value = value or 2
                }
                2 -> {
                    imageUrl = structureDecoder.decodeStringElement(descriptor, 2)
                    value = value or 4
                }
                3 -> {
                    isCollection = structureDecoder.decodeBooleanElement(descriptor, 3)
                    value = value or 8
                }
                4 -> {
                    cta =
                        structureDecoder.decodeNullableSerializableElement(descriptor, 4, CtaSerializer, cta) as CtaComponent?
                    value = value or 16
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        structureDecoder.endStructure(descriptor)
        return DharmGranthCard(value, id, title, imageUrl, isCollection, cta)
    }

    override fun serialize(encoder: Encoder, value: DharmGranthCard) {
        val structureEncoder =
            encoder.beginStructure(descriptor)
        val id = value.id
        val cta = value.cta
        val isCollection = value.isCollection
        structureEncoder.encodeStringElement(descriptor, 0, id)
        structureEncoder.encodeStringElement(descriptor, 1, value.title)
        structureEncoder.encodeStringElement(descriptor, 2, value.imageUrl)
        // is_collection is written only when true or when the format asks for defaults, so false
        // is normally left out and reads back as the starting false in deserialize. cta is
        // likewise skipped when null.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 3) || isCollection)
            structureEncoder.encodeBooleanElement(descriptor, 3, isCollection)
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 4) || cta != null)
            structureEncoder.encodeNullableSerializableElement(descriptor, 4, CtaSerializer, cta)
        structureEncoder.endStructure(descriptor)
    }
}
