/*
 * Converts StoreCardWidget to and from a 17-element structure named "store_card", in which only
 * store_id and title are required. childSerializers, the when branches of deserialize and the
 * encode calls of serialize all rely on the indices fixed by the descriptor, so adding or moving
 * an element means changing all four together. deserialize accepts elements in any order, records
 * each index it sees as a bit, and passes the values with that mask to a StoreCardWidget
 * constructor. serialize always writes the two required elements, and writes each optional one
 * only when defaults are encoded or its value differs from the one it is compared with.
 */
package app.widgets

import app.components.MediaTagComponent
import app.components.MediaTagComponentSerializer
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer
import app.navigation2.MediaSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object StoreCardSerializer : GeneratedSerializer<StoreCardWidget> {
    /**
     * The position of each addElement call is that element's index in deserialize and serialize.
     * The count 17 must match the number of calls, and the boolean marks an element optional,
     * which leaves only store_id and title required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("store_card", this, 17).apply {
        addElement("store_id", false)
        addElement("image", true)
        addElement("status_tag", true)
        addElement("description_tag", true)
        addElement("title", false)
        addElement("date", true)
        addElement("date_icon_url", true)
        addElement("location", true)
        addElement("location_icon_url", true)
        addElement("description", true)
        addElement("cta", true)
        addElement("width_percent", true)
        addElement("id", true)
        addElement("event_params", true)
        addElement("top_margin", true)
        addElement("visible", true)
        addElement("has_gutter", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 13 comes from StoreCardWidget.childSerializers: it is read through .value and cast
        // to a string map serializer, the same lookup that deserialize and serialize use for
        // event_params.
        val eventParamsSerializer = StoreCardWidget.childSerializers[13].value as KSerializer<Map<String, String>>
        // The order mirrors the descriptor. Nullable wrappers match the elements whose properties
        // accept null, while width_percent, top_margin, visible and has_gutter use non-null
        // primitive serializers.
        return arrayOf<KSerializer<*>>(
            StringSerializer,
            MediaSerializer.nullable,
            MediaTagComponentSerializer.nullable,
            MediaTagComponentSerializer.nullable,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            CtaSerializer.nullable,
            IntSerializer,
            StringSerializer.nullable,
            eventParamsSerializer.nullable,
            IntSerializer,
            BooleanSerializer,
            BooleanSerializer
        )
    }

    override fun deserialize(decoder: Decoder): StoreCardWidget {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once so that the event_params branch can take its serializer from index 13.
        val childSerializers = StoreCardWidget.childSerializers
        var storeId: String? = null
        var image: BannerItem? = null
        var statusTag: MediaTagComponent? = null
        var descriptionTag: MediaTagComponent? = null
        var title: String? = null
        var date: String? = null
        var dateIconUrl: String? = null
        var location: String? = null
        var locationIconUrl: String? = null
        var description: String? = null
        var cta: CtaComponent? = null
        var id: String? = null
        var eventParams: Map<String, String>? = null
        // If width_percent, top_margin, visible or has_gutter never arrives, these locals keep 0
        // or false and their bits in bitMask stay clear.
        var widthPercent = 0
        var topMargin = 0
        var visible = false
        var hasGutter = false
        var loop = true
        // Each decoded element sets its bit so the constructor knows which defaults to apply.
        var bitMask = 0
        while (loop) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // Indices arrive in the order the format reports them, so each branch must work
            // whatever came before it. -1 is CompositeDecoder.DECODE_DONE, returned when no
            // elements remain, and it ends the loop.
            when (decodeElementIndex) {
                -1 -> loop = false
                0 -> {
                    storeId = beginStructure.decodeStringElement(descriptor, 0)
                    // For index n the bit is 1 shl n. For example, a payload with only store_id
                    // and title ends with bitMask 1 or 16 = 17.
                    bitMask = bitMask or 1
                }
                1 -> {
                    // The current value is passed as the previous value, so if image appears again
                    // the decoder receives what was read earlier.
                    image = beginStructure.decodeNullableSerializableElement(descriptor, 1, MediaSerializer, image) as BannerItem?
                    bitMask = bitMask or 2
                }
                2 -> {
                    statusTag = beginStructure.decodeNullableSerializableElement(descriptor, 2, MediaTagComponentSerializer, statusTag) as MediaTagComponent?
                    bitMask = bitMask or 4
                }
                3 -> {
                    descriptionTag = beginStructure.decodeNullableSerializableElement(descriptor, 3, MediaTagComponentSerializer, descriptionTag) as MediaTagComponent?
                    bitMask = bitMask or 8
                }
                4 -> {
                    title = beginStructure.decodeStringElement(descriptor, 4)
                    bitMask = bitMask or 16
                }
                5 -> {
                    date = beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer, date) as String?
                    bitMask = bitMask or 32
                }
                6 -> {
                    dateIconUrl = beginStructure.decodeNullableSerializableElement(descriptor, 6, StringSerializer, dateIconUrl) as String?
                    bitMask = bitMask or 64
                }
                7 -> {
                    location = beginStructure.decodeNullableSerializableElement(descriptor, 7, StringSerializer, location) as String?
                    bitMask = bitMask or 128
                }
                8 -> {
                    locationIconUrl = beginStructure.decodeNullableSerializableElement(descriptor, 8, StringSerializer, locationIconUrl) as String?
                    bitMask = bitMask or 256
                }
                9 -> {
                    description = beginStructure.decodeNullableSerializableElement(descriptor, 9, StringSerializer, description) as String?
                    bitMask = bitMask or 512
                }
                10 -> {
                    cta = beginStructure.decodeNullableSerializableElement(descriptor, 10, CtaSerializer, cta) as CtaComponent?
                    bitMask = bitMask or 1024
                }
                11 -> {
                    widthPercent = beginStructure.decodeIntElement(descriptor, 11)
                    bitMask = bitMask or 2048
                }
                12 -> {
                    id = beginStructure.decodeNullableSerializableElement(descriptor, 12, StringSerializer, id) as String?
                    bitMask = bitMask or 4096
                }
                13 -> {
                    // This is the same map serializer that childSerializers() builds at index 13,
                    // taken from StoreCardWidget's array rather than from a fixed object.
                    eventParams = beginStructure.decodeNullableSerializableElement(descriptor, 13, childSerializers[13].value as KSerializer<Map<String, String>>, eventParams) as Map<String, String>?
                    bitMask = bitMask or 8192
                }
                14 -> {
                    topMargin = beginStructure.decodeIntElement(descriptor, 14)
                    bitMask = bitMask or 16384
                }
                15 -> {
                    visible = beginStructure.decodeBooleanElement(descriptor, 15)
                    bitMask = bitMask or 32768
                }
                16 -> {
                    hasGutter = beginStructure.decodeBooleanElement(descriptor, 16)
                    // The highest bit is 65536 (1 shl 16); with all 17 elements present, bitMask
                    // equals 131071.
                    bitMask = bitMask or 65536
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure runs only after the loop reaches DECODE_DONE, and before the widget is
        // built.
        beginStructure.endStructure(descriptor)
        // This method does not itself check that store_id and title were read. Bits 1 and 16 of
        // bitMask record whether they were, and bitMask is the constructor's first argument.
        return StoreCardWidget(bitMask, storeId, image, statusTag, descriptionTag, title, date, dateIconUrl, location, locationIconUrl, description, cta, widthPercent, id, eventParams, topMargin, visible, hasGutter)
    }

    override fun serialize(encoder: Encoder, value: StoreCardWidget) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        // store_id is required, so it is written unconditionally, as is title at index 4.
        beginStructure.encodeStringElement(descriptor, 0, value.storeId)
        // Optional elements are written only when they differ from their defaults, unless the format asks for defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.image != null) {
            // When the format encodes defaults, a null image is written as an explicit null rather
            // than left out.
            beginStructure.encodeNullableSerializableElement(descriptor, 1, MediaSerializer, value.image)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.statusTag != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, MediaTagComponentSerializer, value.statusTag)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.descriptionTag != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, MediaTagComponentSerializer, value.descriptionTag)
        }
        beginStructure.encodeStringElement(descriptor, 4, value.title)
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.date != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.date)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.dateIconUrl != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.dateIconUrl)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.location != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.location)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || value.locationIconUrl != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.locationIconUrl)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || value.description != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.description)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || value.cta != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 10, CtaSerializer, value.cta)
        }
        // The comparison value is 100. For example, widthPercent 50 is written, while 100 is left
        // out unless the format encodes defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 11) || value.widthPercent != 100) {
            beginStructure.encodeIntElement(descriptor, 11, value.widthPercent)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 12) || value.id != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.id)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 13) || value.eventParams != null) {
            // Uses the same index-13 map serializer that deserialize reads with, so event_params
            // is written and read through one serializer.
            beginStructure.encodeNullableSerializableElement(descriptor, 13, StoreCardWidget.childSerializers[13].value as KSerializer<Map<String, String>>, value.eventParams)
        }
        // The comparison value is 16, so topMargin 0 is written and 16 is left out.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 14) || value.topMargin != 16) {
            beginStructure.encodeIntElement(descriptor, 14, value.topMargin)
        }
        // visible is written only when it is false or when defaults are encoded, so true is the
        // value that gets left out.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 15) || !value.visible) {
            beginStructure.encodeBooleanElement(descriptor, 15, value.visible)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 16) || !value.hasGutter) {
            beginStructure.encodeBooleanElement(descriptor, 16, value.hasGutter)
        }
        // Elements were written in ascending index order, matching the descriptor, before the
        // structure is closed.
        beginStructure.endStructure(descriptor)
    }


}
