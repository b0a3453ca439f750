/*
 * Reads and writes BillDetailsData as a three-element structure of title, items and total, each
 * marked optional in the descriptor. Both directions use element indices 0 to 2 in descriptor
 * order. The items list serializer comes from slot 1 of BillDetailsData.lazySerializers. Decoding
 * fills absent keys with defaults, and writing skips elements still at those defaults, so a
 * default value becomes an empty structure and decodes back to the same values.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BillDetailsDataSerializer : GeneratedSerializer<BillDetailsData> {
    /**
     * childSerializers, deserialize and serialize all depend on these indices. Adding or
     * reordering a name means changing all three and the element count.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.BillDetailsData", this, 3).also {
            it.addElement("title", true)
            it.addElement("items", true)
            it.addElement("total", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The !! assumes slot 1 of lazySerializers is filled, and a null there throws on first
        // use. The cast assumes that slot holds a List<TextComponent> serializer.
        val lz = BillDetailsData.lazySerializers
        return arrayOf(
            TextComponentSerializer.nullable,
            lz[1]!!.value as KSerializer<List<TextComponent>>,
            BillTotalDataSerializer.nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BillDetailsData {
        val descriptor0 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor0)
        val lz = BillDetailsData.lazySerializers
        var title: TextComponent? = null
        var items: List<TextComponent>? = null
        var total: BillTotalData? = null
        var decodeMore = true

        while (decodeMore) {
            // Reads keys in whatever order the input has them until DECODE_DONE. An index outside
            // 0 to 2 throws UnknownFieldException. Each call receives the value already read for
            // its index as the previous value.
            when (val i = compositeDecoder.decodeElementIndex(descriptor0)) {
                CompositeDecoder.DECODE_DONE -> decodeMore = false
                0 -> title = compositeDecoder.decodeNullableSerializableElement(descriptor0, 0, TextComponentSerializer, title)
                1 -> items = compositeDecoder.decodeSerializableElement(descriptor0, 1, lz[1]!!.value as KSerializer<List<TextComponent>>, items)
                2 -> total = compositeDecoder.decodeNullableSerializableElement(descriptor0, 2, BillTotalDataSerializer, total)
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor0)
        // A missing title or total stays null and missing items become an empty list. These are
        // the same values serialize treats as defaults.
        return BillDetailsData(title = title, items = items ?: emptyList(), total = total)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: BillDetailsData) {
        val descriptor0 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor0)
        val lz = BillDetailsData.lazySerializers
        // Each element is written only when the format asks for defaults or the value differs from
        // null or the empty list. With title null, items empty and total null, nothing is written
        // unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 0) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 0, TextComponentSerializer, value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 1) || value.items != emptyList<TextComponent>()) {
            compositeEncoder.encodeSerializableElement(descriptor0, 1, lz[1]!!.value as KSerializer<List<TextComponent>>, value.items)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 2) || value.total != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 2, BillTotalDataSerializer, value.total)
        }
        compositeEncoder.endStructure(descriptor0)
    }
}
