/*
 * Converts AlarmItemContent to and from a structure named store_info with 18 elements, of which
 * only title, element 0, is required. deserialize reads elements in whatever order the decoder
 * reports them, keeps each in a local, and records every element seen as a bit in a mask. That
 * mask goes to the AlarmItemContent constructor together with the values. serialize always writes
 * title, and writes each other element only when it differs from its default or the format asks
 * for defaults. descriptor, childSerializers and both methods must agree on every element's index.
 */
package app.widgets

import app.components.MediaTagComponent
import app.components.MediaTagComponentSerializer
import app.navigation2.CtaComponent
import app.navigation2.CtaComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StoreInfoSerializer : GeneratedSerializer<AlarmItemContent> {
    /**
     * Each addElement call fixes the index of its name, from title at 0 to has_gutter at 17. The
     * second argument marks the element optional, and only title is added with false.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("store_info", this, 18).apply {
            addElement("title", false)
            addElement("location", true)
            addElement("date", true)
            addElement("date_icon_url", true)
            addElement("location_icon_url", true)
            addElement("description_tag", true)
            addElement("rating", true)
            addElement("offerings_count", true)
            addElement("description", true)
            addElement("read_more_label", true)
            addElement("read_less_label", true)
            addElement("process_cta", true)
            addElement("id", true)
            addElement("width_percent", true)
            addElement("event_params", true)
            addElement("top_margin", true)
            addElement("visible", true)
            addElement("has_gutter", true)
        }

    /**
     * Returns one serializer per element, at the same index as in the descriptor. Elements 0, 9,
     * 10, 13, 15, 16 and 17 are non-nullable, and the rest accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = AlarmItemContent.childSerializers
        // One String serializer instance serves every string element, with nullable ones going
        // through its nullable wrapper.
        val string = String.serializer()
        return arrayOf(
            string,
            string.nullable,
            string.nullable,
            string.nullable,
            string.nullable,
            MediaTagComponentSerializer.nullable,
            string.nullable,
            string.nullable,
            string.nullable,
            string,
            string,
            CtaComponentSerializer.nullable,
            string.nullable,
            Int.serializer(),
            (lazySerializers[14].value as KSerializer<Any>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): AlarmItemContent {
        val serialDesc = descriptor
        // beginStructure opens the object, and endStructure after the loop closes it, so the two
        // calls must stay paired.
        val inputComposite = decoder.beginStructure(serialDesc)
        val lazySerializers = AlarmItemContent.childSerializers
        var readMoreLabel: String? = null
        var readLessLabel: String? = null
        var title: String? = null
        var description: String? = null
        var id: String? = null
        var date: String? = null
        var dateIconUrl: String? = null
        var locationIconUrl: String? = null
        var descriptionTag: MediaTagComponent? = null
        var rating: String? = null
        var offeringsCount: String? = null
        var location: String? = null
        var processCta: CtaComponent? = null
        // These starting values reach the constructor only when their element was absent, a case
        // that mask marks with a clear bit.
        var widthPercent = 0
        var topMargin = 0
        var eventParams: Map<*, *>? = null
        var visible = false
        var hasGutter = false
        // Bit i of mask is set when element i is read. For example, a payload with only title and
        // rating gives 1 or 64 = 65. If a key repeats, its bit stays set and the later value wins.
        var mask = 0
        // Loops until the decoder reports -1, meaning no elements remain, and indices may arrive
        // in any order and any subset.
        var reading = true
        while (reading) {
            // Any index other than -1 or 0 through 17 reaches the else branch and throws
            // UnknownFieldException.
            when (val index = inputComposite.decodeElementIndex(serialDesc)) {
                -1 -> reading = false
                0 -> {
                    // title is read as a plain string, so an explicit null for it fails in the
                    // decoder instead of being stored.
                    title = inputComposite.decodeStringElement(serialDesc, 0)
                    mask = mask or 1
                }
                1 -> {
                    // Nullable elements pass the current local as the previous value and accept an
                    // explicit null, which still sets the element's bit.
                    location = inputComposite.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), location)
                    mask = mask or 2
                }
                2 -> {
                    date = inputComposite.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), date)
                    mask = mask or 4
                }
                3 -> {
                    dateIconUrl = inputComposite.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), dateIconUrl)
                    mask = mask or 8
                }
                4 -> {
                    locationIconUrl = inputComposite.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), locationIconUrl)
                    mask = mask or 16
                }
                5 -> {
                    descriptionTag = inputComposite.decodeNullableSerializableElement(serialDesc, 5, MediaTagComponentSerializer, descriptionTag)
                    mask = mask or 32
                }
                6 -> {
                    rating = inputComposite.decodeNullableSerializableElement(serialDesc, 6, String.serializer(), rating)
                    mask = mask or 64
                }
                7 -> {
                    offeringsCount = inputComposite.decodeNullableSerializableElement(serialDesc, 7, String.serializer(), offeringsCount)
                    mask = mask or 128
                }
                8 -> {
                    description = inputComposite.decodeNullableSerializableElement(serialDesc, 8, String.serializer(), description)
                    mask = mask or 256
                }
                9 -> {
                    // Unlike the other text elements, the read-more and read-less labels are
                    // non-nullable strings, so null is not accepted for them.
                    readMoreLabel = inputComposite.decodeStringElement(serialDesc, 9)
                    mask = mask or 512
                }
                10 -> {
                    readLessLabel = inputComposite.decodeStringElement(serialDesc, 10)
                    mask = mask or 1024
                }
                11 -> {
                    processCta = inputComposite.decodeNullableSerializableElement(serialDesc, 11, CtaComponentSerializer, processCta)
                    mask = mask or 2048
                }
                12 -> {
                    id = inputComposite.decodeNullableSerializableElement(serialDesc, 12, String.serializer(), id)
                    mask = mask or 4096
                }
                13 -> {
                    // Width and top margin are decoded as Int, and bits 8192 and 32768 tell a
                    // decoded 0 apart from an absent element.
                    widthPercent = inputComposite.decodeIntElement(serialDesc, 13)
                    mask = mask or 8192
                }
                14 -> {
                    // The map's serializer comes from AlarmItemContent's own table at index 14,
                    // the same entry that childSerializers wraps as nullable.
                    eventParams = inputComposite.decodeNullableSerializableElement(
                        serialDesc,
                        14,
                        lazySerializers[14].value as DeserializationStrategy<Map<*, *>?>,
                        eventParams,
                    )
                    mask = mask or 16384
                }
                15 -> {
                    topMargin = inputComposite.decodeIntElement(serialDesc, 15)
                    mask = mask or 32768
                }
                16 -> {
                    visible = inputComposite.decodeBooleanElement(serialDesc, 16)
                    mask = mask or 65536
                }
                17 -> {
                    hasGutter = inputComposite.decodeBooleanElement(serialDesc, 17)
                    // 131072 is 1 shl 17, the highest bit, so a payload with all 18 elements
                    // yields mask 262143.
                    mask = mask or 131072
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(serialDesc)
        // Passes mask first, then the 18 values in element index order.
        return AlarmItemContent(mask, title, location, date, dateIconUrl, locationIconUrl, descriptionTag, rating, offeringsCount, description, readMoreLabel, readLessLabel, processCta, id, widthPercent, eventParams, topMargin, visible, hasGutter)
    }

    /**
     * Each index is written from the AlarmItemContent property named on its line, whatever the
     * element is called. For example, element 1 (location) comes from subtitle, and element 9
     * (read_more_label) comes from imageDescription.
     */
    override fun serialize(encoder: Encoder, value: AlarmItemContent) {
        val serialDesc = descriptor
        val outputComposite = encoder.beginStructure(serialDesc)
        val lazySerializers = AlarmItemContent.childSerializers
        // title is required, so it is written unconditionally.
        outputComposite.encodeStringElement(serialDesc, 0, value.title)
        // Optional elements are skipped when they hold their default, unless
        // shouldEncodeElementDefault reports that the format wants defaults written. For nullable
        // elements the default is null.
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 1) || value.subtitle != null) {
            outputComposite.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.subtitle)
        }
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 2) || value.iconUrl != null) {
            outputComposite.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.iconUrl)
        }
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 3) || value.action != null) {
            outputComposite.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), value.action)
        }
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 4) || value.entityId != null) {
            outputComposite.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), value.entityId)
        }
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 5) || value.tagData != null) {
            outputComposite.encodeNullableSerializableElement(serialDesc, 5, MediaTagComponentSerializer, value.tagData)
        }
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 6) || value.eventDate != null) {
            outputComposite.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), value.eventDate)
        }
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 7) || value.eventTime != null) {
            outputComposite.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), value.eventTime)
        }
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 8) || value.imageUrl != null) {
            outputComposite.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), value.imageUrl)
        }
        // The defaults for elements 9 and 10 are the literal labels, so a value of "Read more"
        // here is omitted and any other text is written.
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 9) || value.imageDescription != "Read more") {
            outputComposite.encodeStringElement(serialDesc, 9, value.imageDescription)
        }
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 10) || value.btnCtaIconUrl != "Read less") {
            outputComposite.encodeStringElement(serialDesc, 10, value.btnCtaIconUrl)
        }
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 11) || value.btnTextMedium != null) {
            outputComposite.encodeNullableSerializableElement(serialDesc, 11, CtaComponentSerializer, value.btnTextMedium)
        }
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 12) || value.id != null) {
            outputComposite.encodeNullableSerializableElement(serialDesc, 12, String.serializer(), value.id)
        }
        // widthPercent defaults to 100, so 80 is written, while 100 is dropped unless defaults are
        // encoded.
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 13) || value.widthPercent != 100) {
            outputComposite.encodeIntElement(serialDesc, 13, value.widthPercent)
        }
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 14) || value.eventParams != null) {
            outputComposite.encodeNullableSerializableElement(
                serialDesc,
                14,
                lazySerializers[14].value as SerializationStrategy<Map<*, *>>,
                value.eventParams,
            )
        }
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 15) || value.topMargin != 0) {
            outputComposite.encodeIntElement(serialDesc, 15, value.topMargin)
        }
        // visible defaults to true, so only false is written. hasGutter, next, defaults to false
        // and is written only when true.
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 16) || !value.isVisible) {
            outputComposite.encodeBooleanElement(serialDesc, 16, value.isVisible)
        }
        if (outputComposite.shouldEncodeElementDefault(serialDesc, 17) || value.hasGutter) {
            outputComposite.encodeBooleanElement(serialDesc, 17, value.hasGutter)
        }
        outputComposite.endStructure(serialDesc)
    }
}
