/*
 * Reads and writes BHL2TimelineItem as eight optional elements, indexed 0 to 7 in the order the
 * descriptor adds them. Five nullable component elements use their own serializers. media_array
 * uses slot 5 of BHL2TimelineItem's lazy serializer array, and display_count and completed use the
 * primitive Int and Boolean calls. Decoding collects values in loosely typed locals and casts them
 * only when building the item. Encoding skips any value equal to its constructor default unless
 * y(descriptor) returns true. Every method depends on the same index order, so the descriptor,
 * childSerializers and both when/if sequences must change together.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.puja.booking

import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.IconComponent
import app.components2.IconComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TimelineItemSerializer : GeneratedSerializer<BHL2TimelineItem> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.booking.BHL2TimelineItem", this, 8)
            .apply {
                // Passing true marks each element optional, so an input may omit any of these keys
                // and still decode.
                addElement("icon", true)
                addElement("title", true)
                addElement("subtitle", true)
                addElement("timeline_color", true)
                addElement("primary_video", true)
                addElement("media_array", true)
                addElement("display_count", true)
                addElement("completed", true)
            }

    /**
     * The array order must match the descriptor indices; entry 5 is read from slot 5 of the lazy
     * array, which has to be non-null or the !! throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazyArr = BHL2TimelineItem.`$lazySerializers`
        return arrayOf(
            IconComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            MediaComponentSerializer.nullable,
            lazyArr[5]!!.value as KSerializer<*>,
            IntSerializer,
            BooleanSerializer
        )
    }

    override fun deserialize(decoder: Decoder): BHL2TimelineItem {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazyArr = BHL2TimelineItem.`$lazySerializers`
        // Component locals are typed Any? and cast to their real types only when the item is built
        // below; a cast of null to a nullable type succeeds, so an absent key stays null.
        var icon: Any? = null
        var title: Any? = null
        var subtitle: Any? = null
        var timelineColor: Any? = null
        var primaryVideo: Any? = null
        var mediaArray: List<Any>? = null
        // Primitive locals start at the constructor defaults, 0 and false, so a missing key
        // produces the same value the data class would.
        var displayCount = 0
        var completed = false
        var done = false
        while (!done) {
            val idx = compositeDecoder.decodeElementIndex(descriptor)
            // -1 ends the loop; an index outside 0 to 7 is not in this descriptor and raises
            // UnknownFieldException.
            when (idx) {
                -1 -> done = true
                0 -> icon = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, IconComponentSerializer, icon)
                1 -> title = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, title)
                2 -> subtitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, subtitle)
                3 -> timelineColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, timelineColor)
                4 -> primaryVideo = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, MediaComponentSerializer, primaryVideo)
                // The non-nullable decode call means a present media_array key must hold a list;
                // only an absent key yields the empty default.
                5 -> mediaArray = compositeDecoder.decodeSerializableElement(descriptor, 5, lazyArr[5]!!.value as DeserializationStrategy<*>, mediaArray) as List<Any>
                // Primitive elements are read directly and take no previous value, so a repeated
                // key keeps the last one read.
                6 -> displayCount = compositeDecoder.decodeIntElement(descriptor, 6)
                7 -> completed = compositeDecoder.decodeBooleanElement(descriptor, 7)
                else -> throw UnknownFieldException(idx)
            }
        }
        // Closes the structure opened by beginStructure, after the loop has consumed all elements.
        compositeDecoder.endStructure(descriptor)
        // Example: an input with only title and display_count 3 yields null icon, subtitle, colour
        // and video, an empty media list, displayCount 3 and completed false.
        return BHL2TimelineItem(
            icon as IconComponent?,
            title as TitleComponent?,
            subtitle as TitleComponent?,
            timelineColor as ColorComponent?,
            primaryVideo as MediaComponent?,
            mediaArray ?: emptyList(),
            displayCount,
            completed
        )
    }

    override fun serialize(encoder: Encoder, item: BHL2TimelineItem) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val lazyArr = BHL2TimelineItem.`$lazySerializers`
        // Each element is written when its value differs from the constructor default or when
        // y(descriptor) returns true.
        if (compositeEncoder.y(descriptor) || item.icon != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, IconComponentSerializer, item.icon)
        }
        if (compositeEncoder.y(descriptor) || item.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, item.title)
        }
        if (compositeEncoder.y(descriptor) || item.subtitle != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, item.subtitle)
        }
        if (compositeEncoder.y(descriptor) || item.timelineColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, item.timelineColor)
        }
        if (compositeEncoder.y(descriptor) || item.primaryVideo != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, MediaComponentSerializer, item.primaryVideo)
        }
        // List equality compares contents, so any empty media list counts as the default and is
        // omitted.
        if (compositeEncoder.y(descriptor) || item.mediaArray != emptyList<Any>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 5, lazyArr[5]!!.value as SerializationStrategy<List<Any>>, item.mediaArray)
        }
        // displayCount 0 matches the default and is skipped; displayCount 3 is written as element
        // 6.
        if (compositeEncoder.y(descriptor) || item.displayCount != 0) {
            compositeEncoder.B(6, item.displayCount, descriptor)
        }
        // Only a true completion flag is written by default, since false is the constructor
        // default.
        if (compositeEncoder.y(descriptor) || item.completed) {
            compositeEncoder.encodeBooleanElement(descriptor, 7, item.completed)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
