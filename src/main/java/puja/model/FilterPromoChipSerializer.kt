/*
 * Hand-written kotlinx.serialization serializer for FilterPromoChip, keyed by the five element
 * names declared in its descriptor. The descriptor's element order fixes the indices that
 * childSerializers, deserialize and serialize all switch on. The two gradient list serializers
 * come from FilterPromoChip.serializers at positions 3 and 4. Decoding collects fields in any
 * order and fills absent ones with the model's defaults. Encoding drops fields equal to their
 * defaults unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.model

import kotlinx.serialization.DeserializationStrategy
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
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object FilterPromoChipSerializer : GeneratedSerializer<FilterPromoChip> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.FilterPromoChip", this,
            5
        ).apply {
            addElement("slug", true)
            addElement("label", true)
            addElement("icon_url", true)
            addElement("bg_gradient", true)
            addElement("text_gradient", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers=FilterPromoChip.serializers;
        return arrayOf(
              StringSerializer,
              StringSerializer,
              StringSerializer.nullable,
              (serializers[3]!!.value as KSerializer<Any>).nullable,
            serializers[4]!!.value,
        )
    }

    override fun deserialize(decoder: Decoder): FilterPromoChip {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        val fields = FilterPromoChip.serializers

        var slug: String? = null
        var label: String? = null
        var iconUrl: String? = null
        var bgGradient: List<SuggestedColor>? = null
        var textGradient: List<SuggestedColor>? = null
        var reading = true
        // The loop runs until decodeElementIndex returns -1 (done); any index outside 0..4 raises
        // UnknownFieldException.
        while (reading) {
            val index = beginStructure.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> reading = false
                0 -> slug = beginStructure.decodeStringElement(serialDesc, 0)
                1 -> label = beginStructure.decodeStringElement(serialDesc, 1)
                2 -> iconUrl = beginStructure.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, iconUrl)
                3 -> {
                    @Suppress("UNCHECKED_CAST")
                    val grad = beginStructure.decodeNullableSerializableElement(serialDesc, 3, fields[3]!!.value as DeserializationStrategy<List<SuggestedColor>?>, bgGradient)
                    bgGradient = grad
                }
                4 -> {
                    @Suppress("UNCHECKED_CAST")
                    textGradient = beginStructure.decodeSerializableElement(serialDesc, 4, fields[4]!!.value as DeserializationStrategy<List<SuggestedColor>>, textGradient)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(serialDesc)

        // Absent keys fall back to the same defaults the data class declares; for example, input
        // holding only slug "x" gives label "", iconUrl null, bgGradient null and an empty
        // textGradient.
        return FilterPromoChip(
            slug = slug ?: "",
            label = label ?: "",
            iconUrl = iconUrl,
            bgGradient = bgGradient,
            textGradient = textGradient ?: emptyList()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, chip: FilterPromoChip) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        val fields = FilterPromoChip.serializers

        // Each field is written only if the encoder wants defaults or the value differs from its
        // default; for example, a chip with slug "a" and everything else at default writes only
        // slug.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || chip.slug != "") {
            beginStructure.encodeStringElement(serialDesc, 0, chip.slug)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || chip.label != "") {
            beginStructure.encodeStringElement(serialDesc, 1, chip.label)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || chip.iconUrl != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, chip.iconUrl)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || chip.bgGradient != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 3, fields[3]!!.value as SerializationStrategy<List<SuggestedColor>>, chip.bgGradient)
        }
        // List equality is structural, so any empty textGradient counts as the default and is
        // skipped.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 4) || chip.textGradient != emptyList<SuggestedColor>()) {
            beginStructure.encodeSerializableElement(serialDesc, 4, fields[4]!!.value as SerializationStrategy<List<SuggestedColor>>, chip.textGradient)
        }

        beginStructure.endStructure(serialDesc)
    }
}
