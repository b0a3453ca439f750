/*
 * Reads and writes CalendarSystemItem in a six-field layout: code, state and icon_url are strings,
 * title and subtitle are string maps, and languages is a string list. deserialize and serialize
 * both address fields by their descriptor index. The index passed to addElement, the when branch
 * and the lazySerializers slot must therefore stay in step. Absent fields take defaults on read.
 * Fields equal to those same defaults are skipped on write unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object CalendarSystemItemSerializer : GeneratedSerializer<CalendarSystemItem> {
    /**
     * All six elements are marked optional, so a decoder accepts input that leaves any of them
     * out. The snake_case names, such as icon_url, are the keys read and written.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.common.utils.CalendarSystemItem", this, 6).apply {
            addElement("code", true)
            addElement("state", true)
            addElement("icon_url", true)
            addElement("title", true)
            addElement("subtitle", true)
            addElement("languages", true)
        }

    /**
     * Slots 0 to 2 are plain strings. Slots 3 to 5 use the collection serializers held in
     * CalendarSystemItem.lazySerializers, so those indices must match the descriptor's.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = CalendarSystemItem.lazySerializers
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            lazySerializers[3].value,
            lazySerializers[4].value,
            lazySerializers[5].value,
        )
    }
    override fun deserialize(decoder: Decoder): CalendarSystemItem {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var c0: String? = null
        var c1: String? = null
        var c2: String? = null
        var c3: Map<String, String>? = null
        var c4: Map<String, String>? = null
        var c5: kotlin.collections.List<String>? = null
        // Bit i is set when element i is read. For example, code plus languages gives 0x1 | 0x20 =
        // 0x21. It records which fields were present in the input.
        var bitmask = 0
        var cursor = true
        val lazySerializers = CalendarSystemItem.lazySerializers
        // Elements are read in whatever order the input gives them until decodeElementIndex
        // returns -1 for end of structure. Any index outside 0 to 5 throws UnknownFieldException.
        while (cursor) {
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> cursor = false
                0 -> { c0 = composite.decodeStringElement(descriptor, 0); bitmask = bitmask or 0x1 }
                1 -> { c1 = composite.decodeStringElement(descriptor, 1); bitmask = bitmask or 0x2 }
                2 -> { c2 = composite.decodeStringElement(descriptor, 2); bitmask = bitmask or 0x4 }
                3 -> { c3 = composite.decodeSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<Map<String, String>>, c3); bitmask = bitmask or 0x8 }
                4 -> { c4 = composite.decodeSerializableElement(descriptor, 4, lazySerializers[4].value as DeserializationStrategy<Map<String, String>>, c4); bitmask = bitmask or 0x10 }
                5 -> { c5 = composite.decodeSerializableElement(descriptor, 5, lazySerializers[5].value as DeserializationStrategy<kotlin.collections.List<String>>, c5); bitmask = bitmask or 0x20 }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // Defaults are filled for anything not read. For example, input {"code":"x"} gives code x,
        // state live, an empty icon URL, empty title and subtitle maps and an empty languages
        // list.
        return CalendarSystemItem(
            code = c0 ?: "",
            state = c1 ?: "live",
            iconUrl = c2 ?: "",
            title = c3 ?: kotlin.collections.emptyMap(),
            subtitle = c4 ?: kotlin.collections.emptyMap(),
            languages = c5 ?: kotlin.collections.emptyList(),
        )
    }

    /**
     * An element is written only when shouldEncodeElementDefault asks for defaults or the value
     * differs from its default. So an item with only code x set writes just code. These defaults
     * must match the ones in deserialize, or a round trip would not give back the same item.
     */
    override fun serialize(encoder: Encoder, value: CalendarSystemItem) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val lazySerializers = CalendarSystemItem.lazySerializers
        var emit: Boolean
        emit = composite.shouldEncodeElementDefault(descriptor, 0)
        if (emit || value.code != "") composite.encodeStringElement(descriptor, 0, value.code)
        emit = composite.shouldEncodeElementDefault(descriptor, 1)
        if (emit || value.state != "live") composite.encodeStringElement(descriptor, 1, value.state)
        emit = composite.shouldEncodeElementDefault(descriptor, 2)
        if (emit || value.iconUrl != "") composite.encodeStringElement(descriptor, 2, value.iconUrl)
        emit = composite.shouldEncodeElementDefault(descriptor, 3)
        // Maps are compared by content, so any empty title map counts as the default and is
        // skipped.
        if (emit || value.title != kotlin.collections.emptyMap<Any?, Any?>()) {
            composite.encodeSerializableElement(descriptor, 3, lazySerializers[3].value as SerializationStrategy<Map<String, String>>, value.title)
        }
        emit = composite.shouldEncodeElementDefault(descriptor, 4)
        if (emit || value.subtitle != kotlin.collections.emptyMap<Any?, Any?>()) {
            composite.encodeSerializableElement(descriptor, 4, lazySerializers[4].value as SerializationStrategy<Map<String, String>>, value.subtitle)
        }
        emit = composite.shouldEncodeElementDefault(descriptor, 5)
        if (emit || value.languages != kotlin.collections.emptyList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 5, lazySerializers[5].value as SerializationStrategy<kotlin.collections.List<String>>, value.languages)
        }
        composite.endStructure(descriptor)
    }
}
