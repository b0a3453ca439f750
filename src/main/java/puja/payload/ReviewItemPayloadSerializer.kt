/*
 * Converts ReviewItemPayload to and from a seven-element structure. deserialize walks the indices
 * reported by the decoder, filling one local per element and a seven-bit presence mask, then
 * builds the payload. serialize writes each element in index order unless it equals its default
 * and the format skips defaults. Element 4 is a list whose serializer comes from
 * ReviewItemPayload's lazy childSerializers array; the others use serializer objects directly.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor is internal to the serialization library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package puja.payload

import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ReviewItemPayloadSerializer : GeneratedSerializer<ReviewItemPayload> {

    /**
     * The count 7 must equal the number of addElement calls below, and the names are the keys
     * expected in the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            with(ReviewItemPayload) { "com.fennevia.features.puja.model.l2.ReviewItemPayload" },
            this,
            with(ReviewItemPayload) { 7 }
        ).apply {
            // Passing true makes every element optional, so any subset of these keys, including
            // none, decodes without a missing-field error.
            addElement("icon", true)
            addElement("title", true)
            addElement("subtitle", true)
            addElement("description", true)
            addElement("media", true)
            addElement("rating", true)
            addElement("date", true)
        }

    /**
     * Entries follow descriptor order. icon uses the media serializer, while title, subtitle and
     * date share the title serializer. media needs the companion array to hold a non-null lazy at
     * index 4, or the !! throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MediaComponentSerializer.INSTANCE.nullable,
            TitleComponentSerializer.INSTANCE.nullable,
            TitleComponentSerializer.INSTANCE.nullable,
            TextBoxPayloadSerializer.nullable,
            with(ReviewItemPayload) { childSerializers[4]!!.value as KSerializer<*> },
            ReviewRatingPayloadSerializer.INSTANCE.nullable,
            TitleComponentSerializer.INSTANCE.nullable
        )
    }

    /**
     * Values are collected in locals first because elements can arrive in any order, and the
     * payload can only be built after the last one.
     */
    override fun deserialize(decoder: Decoder): ReviewItemPayload {
        val serialDesc = descriptor
        val x: CompositeDecoder = decoder.beginStructure(serialDesc)
        val childSerializers = with(ReviewItemPayload) { childSerializers }

        // Bits 1, 2, 4, 8, 16, 32 and 64 mark elements 0 to 6; input with only title and rating
        // yields 2 or 32 = 34.
        var bitMask0 = 0
        var isDone = true

        // A local remains null when its key never appears; the mask bit, not the null, records
        // whether the input held the element.
        var pvar0: MediaComponent? = null
        var pvar1: TitleComponent? = null
        var pvar2: TitleComponent? = null
        var pvar3: TextBoxPayload? = null
        var pvar4: List<Any>? = null
        var pvar5: ReviewRatingPayload? = null
        var pvar6: TitleComponent? = null

        while (isDone) {
            // Each pass decodes one element; DECODE_DONE clears isDone to leave the loop, and an
            // index above 6 raises UnknownFieldException.
            when (val checkPoint = x.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> isDone = false

                // The current local is passed as the previous value, so a repeated key decodes
                // with the earlier value available and sets the same bit again.
                0 -> {
                    pvar0 = x.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        MediaComponentSerializer.INSTANCE,
                        pvar0
                    )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    pvar1 = x.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        TitleComponentSerializer.INSTANCE,
                        pvar1
                    )
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    pvar2 = x.decodeNullableSerializableElement(
                        serialDesc,
                        2,
                        TitleComponentSerializer.INSTANCE,
                        pvar2
                    )
                    bitMask0 = bitMask0 or 4
                }

                // TextBoxPayloadSerializer is used as the object itself, without an INSTANCE
                // field, unlike the component serializers.
                3 -> {
                    pvar3 =
                        x.decodeNullableSerializableElement(
                            serialDesc,
                            3,
                            TextBoxPayloadSerializer,
                            pvar3
                        )
                    bitMask0 = bitMask0 or 8
                }

                // This uses the non-nullable element call, unlike the other six elements, and
                // casts the decoded list to List<Any>? for the local.
                4 -> {
                    pvar4 =
                        x.decodeSerializableElement(
                            serialDesc,
                            4,
                            childSerializers[4]!!.value as DeserializationStrategy<*>,
                            pvar4
                        ) as List<Any>?
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    pvar5 =
                        x.decodeNullableSerializableElement(
                            serialDesc,
                            5,
                            ReviewRatingPayloadSerializer.INSTANCE,
                            pvar5
                        )
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    pvar6 =
                        x.decodeNullableSerializableElement(
                            serialDesc,
                            6,
                            TitleComponentSerializer.INSTANCE,
                            pvar6
                        )
                    bitMask0 = bitMask0 or 64
                }

                else -> throw UnknownFieldException(checkPoint)
            }
        }
        x.endStructure(serialDesc)
        // seen1 carries the mask, so the constructor receives which elements were present along
        // with their values.
        return ReviewItemPayload(
            seen1 = bitMask0,
            icon = pvar0,
            title = pvar1,
            subtitle = pvar2,
            description = pvar3,
            media = pvar4,
            rating = pvar5,
            date = pvar6
        )
    }

    override fun serialize(encoder: Encoder, value: ReviewItemPayload) {
        val serialDesc = descriptor
        val x: CompositeEncoder = encoder.beginStructure(serialDesc)

        val childSerializers = with(ReviewItemPayload) { childSerializers }
        // Each check skips an element that equals its default unless the format asks for defaults;
        // a null icon is written only in that case.
        if (x.shouldEncodeElementDefault(serialDesc, 0) || value.icon != null) {
            x.encodeNullableSerializableElement<MediaComponent>(
                serialDesc,
                0,
                MediaComponentSerializer.INSTANCE,
                value.icon
            )
        }

        // This if has no braces, so it guards only the single encode call that follows.
        if (x.shouldEncodeElementDefault(serialDesc, 1) || value.title != null)
            x.encodeNullableSerializableElement<TitleComponent>(
                serialDesc,
                1,
                TitleComponentSerializer.INSTANCE,
                value.title
            )
        if (x.shouldEncodeElementDefault(serialDesc, 2) || value.subtitle != null) {
            x.encodeNullableSerializableElement<TitleComponent>(
                serialDesc,
                2,
                TitleComponentSerializer.INSTANCE,
                value.subtitle
            )
        }

        if (x.shouldEncodeElementDefault(serialDesc, 3) || value.description != null) {
            x.encodeNullableSerializableElement(
                serialDesc,
                3,
                TextBoxPayloadSerializer,
                value.description
            )
        }

        // The default for media is an empty list compared by equality, so an empty list of any
        // element type is left out when the format skips defaults.
        if (x.shouldEncodeElementDefault(serialDesc, 4) || value.media != emptyList<Any>()) {
            x.encodeSerializableElement(serialDesc, 4, childSerializers[4]!!.value as SerializationStrategy<Any?>, value.media)
        }

        if (x.shouldEncodeElementDefault(serialDesc, 5) || value.rating != null) {
            x.encodeNullableSerializableElement(
                serialDesc,
                5,
                ReviewRatingPayloadSerializer.INSTANCE,
                value.rating
            )
        }

        if (x.shouldEncodeElementDefault(serialDesc, 6) || value.date != null) {
            x.encodeNullableSerializableElement<TitleComponent>(
                serialDesc,
                6,
                TitleComponentSerializer.INSTANCE,
                value.date
            )
        }


        x.endStructure(serialDesc)
    }
}
