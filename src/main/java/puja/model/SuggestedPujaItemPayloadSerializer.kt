/*
 * Serializer for SuggestedPujaItemPayload with nine optional, nullable elements. deserialize loops
 * over the element indexes the decoder reports, decodes each into its own local, and records it as
 * a bit in a mask. The mask and the nine values then go to SuggestedPujaItemPayload. serialize
 * writes, in index order, each element that is non-null or that the format asks to include as a
 * default. The element order in the descriptor, childSerializers, the when branches and the
 * constructor arguments must all agree.
 */
package puja.model

import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SuggestedPujaItemPayloadSerializer : GeneratedSerializer<SuggestedPujaItemPayload> {
    override val descriptor: SerialDescriptor

    init {
        // Nine elements in index order, from image at 0 to inset at 8; true marks each one
        // optional.
        val f1 = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.SuggestedPujaItemPayload", this, 9)
        f1.addElement("image", true)
        f1.addElement("benefit_text", true)
        f1.addElement("title", true)
        f1.addElement("location", true)
        f1.addElement("date", true)
        f1.addElement("why_recommended", true)
        f1.addElement("primary_cta", true)
        f1.addElement("bg_color", true)
        f1.addElement("inset", true)
        descriptor = f1
    }

    /**
     * One serializer per element in descriptor order. benefit_text and title both use
     * SuggestedText, and location and date both use SuggestedLabel, so each of those pairs is told
     * apart only by its index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MediaComponentSerializer.nullable,
        SuggestedText.Serializer.nullable,
        SuggestedText.Serializer.nullable,
        SuggestedLabel.Serializer.nullable,
        SuggestedLabel.Serializer.nullable,
        SuggestedWhyRecommended.Serializer.nullable,
        SuggestedButton.Serializer.nullable,
        SuggestedColor.Serializer.nullable,
        InsetsComponentSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): SuggestedPujaItemPayload {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var image: MediaComponent? = null
        var benefitText: SuggestedText? = null
        var title: SuggestedText? = null
        var location: SuggestedLabel? = null
        var date: SuggestedLabel? = null
        var whyRecommended: SuggestedWhyRecommended? = null
        var primaryCta: SuggestedButton? = null
        var bgColor: SuggestedColor? = null
        var inset: Inset? = null
        // One bit per element, bit i for index i, from image as 1 up to inset as 256. Input
        // holding only title and primary_cta gives 4 + 64 = 68.
        var seen = 0
        var running = 1
        while (running != 0) {
            val index = input.decodeElementIndex(descriptor)
            // -1 means no elements remain and ends the loop. Any index above 8 throws
            // UnknownFieldException.
            when (index) {
                -1 -> running = 0
                0 -> {
                    // The current local is passed as the previous value. A duplicate key is
                    // decoded again, and or-ing its bit again leaves the mask unchanged.
                    image = input.decodeNullableSerializableElement(descriptor, 0, MediaComponentSerializer, image)
                    seen = seen or 1
                }
                1 -> {
                    benefitText = input.decodeNullableSerializableElement(descriptor, 1, SuggestedText.Serializer, benefitText)
                    seen = seen or 2
                }
                2 -> {
                    title = input.decodeNullableSerializableElement(descriptor, 2, SuggestedText.Serializer, title)
                    seen = seen or 4
                }
                3 -> {
                    location = input.decodeNullableSerializableElement(descriptor, 3, SuggestedLabel.Serializer, location)
                    seen = seen or 8
                }
                4 -> {
                    date = input.decodeNullableSerializableElement(descriptor, 4, SuggestedLabel.Serializer, date)
                    seen = seen or 16
                }
                5 -> {
                    whyRecommended = input.decodeNullableSerializableElement(descriptor, 5, SuggestedWhyRecommended.Serializer, whyRecommended)
                    seen = seen or 32
                }
                6 -> {
                    primaryCta = input.decodeNullableSerializableElement(descriptor, 6, SuggestedButton.Serializer, primaryCta)
                    seen = seen or 64
                }
                7 -> {
                    bgColor = input.decodeNullableSerializableElement(descriptor, 7, SuggestedColor.Serializer, bgColor)
                    seen = seen or 128
                }
                8 -> {
                    inset = input.decodeNullableSerializableElement(descriptor, 8, InsetsComponentSerializer, inset)
                    seen = seen or 256
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the object only after the loop has consumed every element.
        input.endStructure(descriptor)
        // Arguments follow descriptor order; absent elements arrive as null, with their bits clear
        // in seen.
        return SuggestedPujaItemPayload(seen, image, benefitText, title, location, date, whyRecommended, primaryCta, bgColor, inset)
    }

    override fun serialize(encoder: Encoder, value: SuggestedPujaItemPayload) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // Each element is written only when the format asks for defaults or the value is non-null.
        // With output that skips defaults, a payload with only title set writes just the title
        // key.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.image != null) {
            output.encodeNullableSerializableElement(descriptor, 0, MediaComponentSerializer, value.image)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.benefitText != null) {
            output.encodeNullableSerializableElement(descriptor, 1, SuggestedText.Serializer, value.benefitText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 2, SuggestedText.Serializer, value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.location != null) {
            output.encodeNullableSerializableElement(descriptor, 3, SuggestedLabel.Serializer, value.location)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.date != null) {
            output.encodeNullableSerializableElement(descriptor, 4, SuggestedLabel.Serializer, value.date)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.whyRecommended != null) {
            output.encodeNullableSerializableElement(descriptor, 5, SuggestedWhyRecommended.Serializer, value.whyRecommended)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.primaryCta != null) {
            output.encodeNullableSerializableElement(descriptor, 6, SuggestedButton.Serializer, value.primaryCta)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.bgColor != null) {
            output.encodeNullableSerializableElement(descriptor, 7, SuggestedColor.Serializer, value.bgColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.inset != null) {
            output.encodeNullableSerializableElement(descriptor, 8, InsetsComponentSerializer, value.inset)
        }
        // Closes the structure after all nine checks, which run in index order.
        output.endStructure(descriptor)
    }
}
