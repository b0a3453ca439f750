/*
 * Converts CalendarDayItem to and from a kotlinx.serialization format, using five optional
 * elements under the keys date, lorsanix, image, tags and festival_keys. The descriptor fixes each
 * element's index, and childSerializers, deserialize and serialize all rely on that same order, so
 * a moved or added element must change in all four places. deserialize records in a bit mask which
 * keys arrived and passes that mask to the CalendarDayItem constructor along with the values.
 * serialize writes an element only if it differs from its default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.MediaComponent
import app.components.MediaComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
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
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CalendarDayItemSerializer : GeneratedSerializer<CalendarDayItem> {
    /**
     * The count 5 must equal the number of addElement calls. isOptional lets input that lacks any
     * of these keys still decode.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.CalendarDayItem", this, 5).apply {
        addElement("date", isOptional = true)
        addElement("lorsanix", isOptional = true)
        addElement("image", isOptional = true)
        addElement("tags", isOptional = true)
        addElement("festival_keys", isOptional = true)
    }

    /**
     * Returns one serializer per element, in descriptor order. date is the only non-nullable slot.
     * Slots 3 and 4 reuse the lazily built list serializers, and !! throws if either slot is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = CalendarDayItem.lazyChildSerializers
        return arrayOf(
            StringSerializer,
            TitleComponentSerializer.nullable,
            MediaComponentSerializer.nullable,
            lazySerializers[3]!!.value,
            lazySerializers[4]!!.value,
        )
    }

    override fun deserialize(decoder: Decoder): CalendarDayItem {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = CalendarDayItem.lazyChildSerializers
        // One bit per element read; the constructor fills in defaults for the rest.
        var seenMask = 0
        // Locals stay null until their key is read. For example, input with only date and tags
        // sets bits 1 and 8, so seenMask is 9, and the other three fields are left to the
        // constructor.
        var date: String? = null
        var lorsanix: TitleComponent? = null
        var image: MediaComponent? = null
        var tags: List<String>? = null
        var festivalKeys: List<String>? = null
        var decoding = true
        while (decoding) {
            // Keys may arrive in any order. -1 ends the loop, and an index the descriptor lacks
            // fails with UnknownFieldException instead of being skipped.
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> decoding = false
                0 -> {
                    date = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    lorsanix = composite.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, lorsanix)
                    seenMask = seenMask or 2
                }
                2 -> {
                    image = composite.decodeNullableSerializableElement(descriptor, 2, MediaComponentSerializer, image)
                    seenMask = seenMask or 4
                }
                3 -> {
                    // Slot 3 of lazyChildSerializers supplies the tags serializer, cast to
                    // List<String>. The tags read so far are passed in as the previous value.
                    tags = composite.decodeSerializableElement(descriptor, 3, lazySerializers[3]!!.value as DeserializationStrategy<List<String>>, tags)
                    seenMask = seenMask or 8
                }
                4 -> {
                    festivalKeys = composite.decodeSerializableElement(descriptor, 4, lazySerializers[4]!!.value as DeserializationStrategy<List<String>>, festivalKeys)
                    seenMask = seenMask or 16
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // The mask comes first so that the constructor can tell an absent field from one that was
        // read.
        return CalendarDayItem(seenMask, date, lorsanix, image, tags, festivalKeys)
    }

    /**
     * Fields equal to their defaults are skipped unless the format encodes defaults. Those
     * defaults are an empty string for date, null for lorsanix and image, and empty lists for the
     * rest.
     */
    override fun serialize(encoder: Encoder, value: CalendarDayItem) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val lazySerializers = CalendarDayItem.lazyChildSerializers
        // Only an empty date counts as the default and is left out. Any other string, including
        // whitespace, is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.date != "") {
            composite.encodeStringElement(descriptor, 0, value.date)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.lorsanix != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.lorsanix)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.image != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, MediaComponentSerializer, value.image)
        }
        // List equality compares contents, so any empty list matches emptyList and is skipped,
        // whatever its concrete type.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.tags != emptyList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 3, lazySerializers[3]!!.value as SerializationStrategy<List<String>>, value.tags)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.festivalKeys != emptyList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 4, lazySerializers[4]!!.value as SerializationStrategy<List<String>>, value.festivalKeys)
        }
        composite.endStructure(descriptor)
    }
}
