/*
 * Maps RingtoneFiltersData to a structure with a single optional element, filters. The list
 * serializer is taken from the companion's lazy slot rather than built in this object. deserialize
 * falls back to an empty list when filters is absent. serialize skips an empty list unless the
 * encoder asks for defaults, so an empty list and a missing key round-trip to the same value.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.payload

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RingtoneFiltersDataSerializer : GeneratedSerializer<RingtoneFiltersData> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.ringtone.network.model.RingtoneFiltersData", this, 1).apply {
            addElement("filters", isOptional = true)
        }

    /**
     * Reading value forces the lazy on first use. Under PUBLICATION mode concurrent callers may
     * build it more than once, but all of them see one published instance.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RingtoneFiltersData.cachedChildSerializers[0].value)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RingtoneFiltersData {
        val composite = decoder.beginStructure(descriptor)
        // The slots are typed KSerializer<*>, so each use casts back to the list type. This is why
        // the unchecked-cast suppression is needed.
        val lazies = RingtoneFiltersData.cachedChildSerializers
        var filters: List<RingtoneFilter>? = null
        var reading = true
        var bitmask = 0
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    filters = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        lazies[0].value as DeserializationStrategy<List<RingtoneFilter>>,
                        filters,
                    )
                    // With a single element, assigning 1 is equivalent to setting bit 0x1.
                    bitmask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // An input of {} leaves bitmask at 0 and yields filters = []. A present key yields the
        // decoded list.
        return RingtoneFiltersData(
            filters = if ((bitmask and 1) == 0) emptyList() else filters!!,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RingtoneFiltersData) {
        val modulesFlow = encoder.beginStructure(descriptor)
        val lazies = RingtoneFiltersData.cachedChildSerializers
        // The check is by equality, so any empty list is omitted unless the encoder asks for
        // defaults.
        if (modulesFlow.shouldEncodeElementDefault(descriptor, 0) || value.filters != emptyList<RingtoneFilter>())
            modulesFlow.encodeSerializableElement(
                descriptor,
                0,
                lazies[0].value as SerializationStrategy<List<RingtoneFilter>>,
                value.filters,
            )
        modulesFlow.endStructure(descriptor)
    }
}
