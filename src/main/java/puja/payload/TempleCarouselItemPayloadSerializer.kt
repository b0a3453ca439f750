/*
 * Hand-written serializer for TempleCarouselItemPayload with six optional elements at indices 0–5:
 * image, title, subtitle, recommendation, read_more_text and has_more. Decoding reads elements in
 * the order the decoder reports them, sets bit 1 shl index for each one seen and fills missing
 * fields from a default TempleCarouselItemPayload(). Unless the encoder asks for defaults,
 * encoding writes a component only when it is non-null and has_more only when it is true. The
 * descriptor, childSerializers and both methods rely on the same index order.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.payload

import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for TempleCarouselItemPayload
@OptIn(InternalSerializationApi::class)
object TempleCarouselItemPayloadSerializer : GeneratedSerializer<TempleCarouselItemPayload> {

    /**
     * Wire keys use snake case, so read_more_text and has_more map to readMoreText and hasMore.
     * The count 6 must match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.TempleCarouselItemPayload", this, 6).apply {
            // Optional fields start with true
            addElement("image", true)
            addElement("title", true)
            addElement("subtitle", true)
            addElement("recommendation", true)
            addElement("read_more_text", true)
            addElement("has_more", true)
        }
    /**
     * Three elements share the nullable TitleComponent serializer. Recommendation uses
     * FlexibleTextBoxPayloadSerializer, and hasMore uses the non-nullable Boolean serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MediaComponentSerializer.nullable, // image
            TitleComponentSerializer.nullable, // title
            TitleComponentSerializer.nullable, // subtitle
            FlexibleTextBoxPayloadSerializer.nullable, // recommendation
            TitleComponentSerializer.nullable, // readMoreText
            Boolean.serializer() // hasMore
        )
    }

    override fun deserialize(decoder: Decoder): TempleCarouselItemPayload {
        val dec = decoder.beginStructure(descriptor)
        var field1: MediaComponent? = null
        var field2: TitleComponent? = null
        var field3: TitleComponent? = null
        // Local names do not follow element order: field5 holds recommendation (index 3) and
        // field4 holds readMoreText (index 4). Match them by index, not by name.
        var field4: TitleComponent? = null
        var field5: TextBoxPayload? = null
        var field6: Boolean? = null
        var index: Int
        var done = false
        // Bitfields to track which fields were present
        var fieldsPresent = 0

        // Bits 0 to 5 follow the element indices. Any other index except DECODE_DONE throws
        // UnknownFieldException.
        while (!done) {
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    field1 = dec.decodeNullableSerializableElement(descriptor, 0, MediaComponentSerializer.nullable, field1)
                    fieldsPresent = fieldsPresent or (1 shl 0)
                }
                1 -> {
                    field2 = dec.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer.nullable, field2)
                    fieldsPresent = fieldsPresent or (1 shl 1)
                }
                2 -> {
                    field3 = dec.decodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer.nullable, field3)
                    fieldsPresent = fieldsPresent or (1 shl 2)
                }
                3 -> {
                    // FlexibleTextBoxPayloadSerializer yields a TextBoxPayload, which is stored as
                    // recommendation.
                    field5 = dec.decodeNullableSerializableElement(descriptor, 3, FlexibleTextBoxPayloadSerializer.nullable, field5)
                    fieldsPresent = fieldsPresent or (1 shl 3)
                }
                4 -> {
                    field4 = dec.decodeNullableSerializableElement(descriptor, 4, TitleComponentSerializer.nullable, field4)
                    fieldsPresent = fieldsPresent or (1 shl 4)
                }
                5 -> {
                    // decodeBooleanElement returns a non-null Boolean, which is why field6!! below
                    // holds whenever bit 5 is set.
                    field6 = dec.decodeBooleanElement(descriptor, 5)
                    fieldsPresent = fieldsPresent or (1 shl 5)
                }
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: input with recommendation and has_more sets bits 3 and 5, so fieldsPresent = 8
        // + 32 = 40. Those two fields take decoded values, and the other four come from
        // TempleCarouselItemPayload().
        dec.endStructure(descriptor)

        // Create instance with decoded values, using defaults for missing fields
        return TempleCarouselItemPayload(
            image = if ((fieldsPresent and (1 shl 0)) != 0) field1 else TempleCarouselItemPayload().image,
            title = if ((fieldsPresent and (1 shl 1)) != 0) field2 else TempleCarouselItemPayload().title,
            subtitle = if ((fieldsPresent and (1 shl 2)) != 0) field3 else TempleCarouselItemPayload().subtitle,
            recommendation = if ((fieldsPresent and (1 shl 3)) != 0) field5 else TempleCarouselItemPayload().recommendation,
            readMoreText = if ((fieldsPresent and (1 shl 4)) != 0) field4 else TempleCarouselItemPayload().readMoreText,
            hasMore = if ((fieldsPresent and (1 shl 5)) != 0) field6!! else TempleCarouselItemPayload().hasMore,
        )
    }

    override fun serialize(encoder: Encoder, value: TempleCarouselItemPayload) {
        val enc = encoder.beginStructure(descriptor)
        // Null components are skipped unless defaults are requested. The same rule repeats for
        // indices 1–4.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.image != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, MediaComponentSerializer.nullable, value.image)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer.nullable, value.title)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.subtitle != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer.nullable, value.subtitle)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.recommendation != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, FlexibleTextBoxPayloadSerializer.nullable, value.recommendation)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.readMoreText != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, TitleComponentSerializer.nullable, value.readMoreText)
        }
        // A false hasMore is not written unless defaults are requested. Decoding then uses
        // TempleCarouselItemPayload().hasMore for it.
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.hasMore == true) {
            enc.encodeBooleanElement(descriptor, 5, value.hasMore)
        }
        enc.endStructure(descriptor)
    }
}
