/*
 * Reads and writes an UpcomingEventItem as ten optional elements: date, weekday, day, month,
 * title, subtitle, image, cta, badge_color and tags. The descriptor fixes each element's index,
 * childSerializers lists one serializer per index, and deserialize and serialize address elements
 * by the same indices, so all four must change in step. Decoding reads date as a plain string,
 * tags as a list of strings and the rest as nullable components, while a bit mask records which
 * elements appeared; the mask and all ten values go to the item's constructor. Encoding omits
 * values equal to their defaults (empty date, null components, empty tags) unless the encoder asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.CtaComponent
import app.components.CtaComponentSerializer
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
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UpcomingEventItemSerializer : GeneratedSerializer<UpcomingEventItem> {
    /**
     * The count 10 must match the ten addElement calls; every element is optional, so an item
     * object may omit any key, including date and tags.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.UpcomingEventItem", this, 10).apply {
        addElement("date", true)
        addElement("weekday", true)
        addElement("day", true)
        addElement("month", true)
        addElement("title", true)
        addElement("subtitle", true)
        addElement("image", true)
        addElement("cta", true)
        addElement("badge_color", true)
        addElement("tags", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The array starts as ten nulls, and every slot from 0 through 9 is filled below before
        // the array is cast to a non-null array.
        val serializerArr = arrayOfNulls<KSerializer<*>>(10)
        // Date and tags are the only elements whose serializers are not wrapped with nullable;
        // slots 1 through 8 all accept null.
        serializerArr[0] = String.serializer()
        val titleComponentSerializer = TitleComponentSerializer
        serializerArr[1] = titleComponentSerializer.nullable
        serializerArr[2] = titleComponentSerializer.nullable
        serializerArr[3] = titleComponentSerializer.nullable
        serializerArr[4] = titleComponentSerializer.nullable
        serializerArr[5] = titleComponentSerializer.nullable
        serializerArr[6] = MediaComponentSerializer.nullable
        serializerArr[7] = CtaComponentSerializer.nullable
        serializerArr[8] = ColorComponentSerializer.nullable
        // The tags serializer is a list-of-strings serializer, built the same way here, in decode
        // and in encode.
        serializerArr[9] = ListSerializer(String.serializer())
        return serializerArr as Array<KSerializer<*>>
    }

    override fun deserialize(decoder: Decoder): UpcomingEventItem {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var decodeElementIndex = true
        var bitMask = 0
        // Date starts as null and stays null when the date key is absent; decodeStringElement
        // itself never returns null.
        var date: String? = null
        var weekday: TitleComponent? = null
        var day: TitleComponent? = null
        var month: TitleComponent? = null
        var title: TitleComponent? = null
        var subtitle: TitleComponent? = null
        var image: MediaComponent? = null
        var cta: CtaComponent? = null
        var badgeColor: ColorComponent? = null
        var tags: List<String>? = null
        while (decodeElementIndex) {
            val nextIndex = compositeDecoder.decodeElementIndex(descriptor)
            // -1 ends the loop; each index from 0 to 9 reads one element and sets bit 2^index in
            // the mask.
            when (nextIndex) {
                -1 -> {
                    decodeElementIndex = false
                }
                0 -> {
                    date = compositeDecoder.decodeStringElement(descriptor, 0)
                    // The bits run from 1 for date to 512 for tags; an item with date, title and
                    // tags gives 1 + 16 + 512 = 529.
                    bitMask = bitMask or 1
                }
                1 -> {
                    // Elements 1 through 5 all use TitleComponentSerializer, so weekday, day,
                    // month, title and subtitle share one shape and differ only by key.
                    weekday = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, weekday)
                    bitMask = bitMask or 2
                }
                2 -> {
                    day = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, day)
                    bitMask = bitMask or 4
                }
                3 -> {
                    month = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, month)
                    bitMask = bitMask or 8
                }
                4 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, TitleComponentSerializer, title)
                    bitMask = bitMask or 16
                }
                5 -> {
                    subtitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, TitleComponentSerializer, subtitle)
                    bitMask = bitMask or 32
                }
                6 -> {
                    image = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, MediaComponentSerializer, image)
                    bitMask = bitMask or 64
                }
                7 -> {
                    cta = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, CtaComponentSerializer, cta)
                    bitMask = bitMask or 128
                }
                8 -> {
                    badgeColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, ColorComponentSerializer, badgeColor)
                    bitMask = bitMask or 256
                }
                9 -> {
                    // Tags is read with the non-nullable decodeSerializableElement, which receives
                    // any list read earlier as the previous value.
                    tags = compositeDecoder.decodeSerializableElement(descriptor, 9, ListSerializer(String.serializer()), tags)
                    bitMask = bitMask or 512
                }
                else -> {
                    // Any index outside -1 through 9 stops decoding with UnknownFieldException.
                    throw UnknownFieldException(nextIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The values follow the mask in descriptor order; for input with only a date, the
        // constructor receives mask 1, the date string and nine nulls.
        return UpcomingEventItem(bitMask, date, weekday, day, month, title, subtitle, image, cta, badgeColor, tags)
    }

    override fun serialize(encoder: Encoder, value: UpcomingEventItem) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Date is skipped when it equals the empty string and defaults are not requested; any
        // other date, including whitespace, is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.date != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.date)
        }
        // The eight nullable component and color elements follow one rule: each is written when
        // non-null or when defaults are requested, and in the second case a null is written
        // explicitly.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.weekday != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.weekday)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.day != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, value.day)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.month != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, value.month)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, TitleComponentSerializer, value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.subtitle != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, TitleComponentSerializer, value.subtitle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.image != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, MediaComponentSerializer, value.image)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.cta != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, CtaComponentSerializer, value.cta)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.badgeColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, ColorComponentSerializer, value.badgeColor)
        }
        // Tags is compared by list equality, so any empty list is skipped by default, while a
        // non-empty list is written in full.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.tags != emptyList<String>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 9, ListSerializer(String.serializer()), value.tags)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
