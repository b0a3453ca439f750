/*
 * Converts DateCardPayload to and from any kotlinx.serialization format as a structure of 11
 * optional keys: ten nullable components and one list of strings. The descriptor fixes each key's
 * name and index. childSerializers lists the element serializers in that same index order, and
 * deserialize and serialize address every element by those indices, so all four must stay aligned.
 * deserialize reads keys into locals in whatever order the decoder yields them and builds the
 * payload once the decoder reports DECODE_DONE. serialize writes a key only when it differs from
 * its default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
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

/**
 * The opt-in covers the InternalSerializationApi types from kotlinx.serialization.internal that
 * this object extends and builds its descriptor from.
 */
@OptIn(InternalSerializationApi::class)
object DateCardPayloadSerializer : GeneratedSerializer<DateCardPayload> {
    /**
     * Built once when the object initializes. The addElement calls assign indices 0 to 10 in call
     * order, and elementsCount must equal their number. Inserting or reordering a key shifts every
     * index used in childSerializers, deserialize and serialize. Every key is marked optional, and
     * deserialize never rejects a missing one: an absent key leaves its local at its starting
     * value.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.panchangv2.model.DateCardPayload",
            generatedSerializer = this,
            elementsCount = 11,
        )
            .also { desc ->
                desc.addElement("tag", isOptional = true)
                desc.addElement("weekday", isOptional = true)
                desc.addElement("day", isOptional = true)
                desc.addElement("month_year", isOptional = true)
                // Index 4 is the only element that is not a nullable component; its serializer
                // comes from DateCardPayload.lazySerializers in all three methods.
                desc.addElement("lines", isOptional = true)
                desc.addElement("sunrise", isOptional = true)
                desc.addElement("sunset", isOptional = true)
                // Index 7 is the only element handled by ShareButtonPayloadSerializer.
                desc.addElement("share_button", isOptional = true)
                // Indices 8 to 10 are the colour elements, all handled by
                // ColorComponentSerializer.
                desc.addElement("bg_color", isOptional = true)
                desc.addElement("border_color", isOptional = true)
                desc.addElement("tag_bg_color", isOptional = true)
            }

    /**
     * Returns the element serializers in descriptor index order. Entry 4 is used without
     * .nullable, which matches the non-null decode and encode calls for lines. lazySerializers
     * must hold a non-null entry at index 4, or the !! throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazies = DateCardPayload.lazySerializers
        return arrayOf(
            TitleComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            lazies[4]!!.value,
            TitleComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            ShareButtonPayloadSerializer.nullable,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
        )
    }

    /**
     * Decodes one structure. Each pass asks the decoder for the index of the next key present,
     * reads that element into its local, and the loop stops on DECODE_DONE. For example, input
     * holding only day and lines yields a payload with day and lines set and every other component
     * null.
     */
    override fun deserialize(decoder: Decoder): DateCardPayload {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // Read once here, so the lines case uses the same lazily held serializer that
        // childSerializers and serialize use.
        val lazies = DateCardPayload.lazySerializers

        // Each local starts at the value the payload gets when its key is absent: null for every
        // component, and null for lines, which the constructor call later turns into an empty
        // list.
        var tag: TitleComponent? = null
        var weekday: TitleComponent? = null
        var day: TitleComponent? = null
        var monthYear: TitleComponent? = null
        var lines: List<String>? = null
        var sunrise: TitleComponent? = null
        var sunset: TitleComponent? = null
        var shareButton: ShareButtonPayload? = null
        var bgColor: ColorComponent? = null
        var borderColor: ColorComponent? = null
        var tagBgColor: ColorComponent? = null
        // bit n is set once element n has been read
        var mask = 0
        var continueLoop = true

        while (continueLoop) {
            // Any index other than DECODE_DONE or 0 to 10 reaches the else branch and throws
            // UnknownFieldException. When a key repeats, its decode runs again and receives the
            // current local as the previous value.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    continueLoop = false
                }

                0 -> {
                    // An explicit null and a missing tag key both leave tag null in the result.
                    tag = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        TitleComponentSerializer,
                        tag,
                    )
                    mask = mask or (1 shl 0)
                }

                1 -> {
                    weekday = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        TitleComponentSerializer,
                        weekday,
                    )
                    mask = mask or (1 shl 1)
                }

                2 -> {
                    day = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        TitleComponentSerializer,
                        day,
                    )
                    mask = mask or (1 shl 2)
                }

                3 -> {
                    monthYear = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        TitleComponentSerializer,
                        monthYear,
                    )
                    mask = mask or (1 shl 3)
                }

                4 -> {
                    // Unlike the other elements, lines goes through the non-null decode with the
                    // serializer from lazies[4], so this call does not map an explicit null to
                    // null.
                    lines = input.decodeSerializableElement(
                        descriptor,
                        4,
                        lazies[4]!!.value,
                        lines,
                    )
                    mask = mask or (1 shl 4)
                }

                5 -> {
                    sunrise = input.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        TitleComponentSerializer,
                        sunrise,
                    )
                    mask = mask or (1 shl 5)
                }

                6 -> {
                    sunset = input.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        TitleComponentSerializer,
                        sunset,
                    )
                    mask = mask or (1 shl 6)
                }

                7 -> {
                    // The share button is decoded with ShareButtonPayloadSerializer, so it is the
                    // only nested payload of its own model type in this structure.
                    shareButton = input.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        ShareButtonPayloadSerializer,
                        shareButton,
                    )
                    mask = mask or (1 shl 7)
                }

                8 -> {
                    bgColor = input.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        ColorComponentSerializer,
                        bgColor,
                    )
                    mask = mask or (1 shl 8)
                }

                9 -> {
                    borderColor = input.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        ColorComponentSerializer,
                        borderColor,
                    )
                    mask = mask or (1 shl 9)
                }

                10 -> {
                    tagBgColor = input.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        ColorComponentSerializer,
                        tagBgColor,
                    )
                    mask = mask or (1 shl 10)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure runs only after DECODE_DONE, so the decoder finishes the structure before
        // the payload is built.
        input.endStructure(descriptor)
        // A missing lines key becomes an empty list, which serialize treats as the default. For
        // example, decoding input that holds only day gives lines = [], and re-encoding without
        // forced defaults writes only day.
        return DateCardPayload(
            tag = tag,
            weekday = weekday,
            day = day,
            monthYear = monthYear,
            lines = lines ?: emptyList(),
            sunrise = sunrise,
            sunset = sunset,
            shareButton = shareButton,
            bgColor = bgColor,
            borderColor = borderColor,
            tagBgColor = tagBgColor,
        )
    }

    /**
     * Writes elements in index order 0 to 10. Each one is guarded by the same rule: write it when
     * the format's shouldEncodeElementDefault returns true for that index, or when the value
     * differs from its default. A null component therefore reaches the nullable encode call only
     * in the first case.
     */
    override fun serialize(
        encoder: Encoder,
        value: DateCardPayload,
    ) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // This gives the serializer for index 4 and has the same non-null requirement as in
        // childSerializers.
        val lazies = DateCardPayload.lazySerializers

        // For example, under a format that skips defaults, tag = null is omitted and any non-null
        // tag is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.tag != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                TitleComponentSerializer,
                value.tag,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.weekday != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                TitleComponentSerializer,
                value.weekday,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.day != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                TitleComponentSerializer,
                value.day,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.monthYear != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                TitleComponentSerializer,
                value.monthYear,
            )
        }
        // The != against an empty list uses List equality, which compares contents, so any empty
        // lines list counts as the default and is skipped unless the format asks for defaults; a
        // list such as ["a"] is written.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.lines != emptyList<String>()) {
            output.encodeSerializableElement(
                descriptor,
                4,
                lazies[4]!!.value,
                value.lines,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.sunrise != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                TitleComponentSerializer,
                value.sunrise,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.sunset != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                TitleComponentSerializer,
                value.sunset,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.shareButton != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                7,
                ShareButtonPayloadSerializer,
                value.shareButton,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.bgColor != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                8,
                ColorComponentSerializer,
                value.bgColor,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.borderColor != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                9,
                ColorComponentSerializer,
                value.borderColor,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.tagBgColor != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                10,
                ColorComponentSerializer,
                value.tagBgColor,
            )
        }
        // Closes the structure after all eleven guarded writes; nothing may be written to output
        // after this call.
        output.endStructure(descriptor)
    }
}
