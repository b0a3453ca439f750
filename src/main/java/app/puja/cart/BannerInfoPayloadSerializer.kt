/*
 * Converts BannerInfoPayload to and from a kotlinx.serialization format by hand, one element at a
 * time. The init block builds one descriptor with eight optional elements, and their indices 0 to
 * 7 tie together three places: the childSerializers array, the when branches of deserialize and
 * the if blocks of serialize. Decoding gathers each element into a local variable that starts at
 * null, then builds the payload after the structure ends. Encoding writes an element only when it
 * is non-null or the format asks for defaults, so null fields are normally left out.
 */
package app.puja.cart

import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.LabelComponent
import app.components2.LabelComponentSerializer
import app.components2.TagComponent
import app.components2.TagComponentSerializer
import app.components2.TextBoxComponent
import app.components2.TextBoxComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are marked
 * as internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object BannerInfoPayloadSerializer : GeneratedSerializer<BannerInfoPayload> {
    /**
     * Assigned once in init. Every method reads element names and indices from it, so reordering
     * the addElement calls would change which serializer handles which key.
     */
    override val descriptor: SerialDescriptor

    init {
        // The count 8 must equal the number of addElement calls below. The first argument is the
        // serial name that formats see for this type.
        val generatedSerialDescriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.cart.BannerInfoPayload", this, 8)
        // The true flag marks each element optional. A missing key then leaves its local at null
        // instead of failing the decode.
        generatedSerialDescriptor.addElement("inset", true)
        generatedSerialDescriptor.addElement("title", true)
        generatedSerialDescriptor.addElement("location", true)
        generatedSerialDescriptor.addElement("date", true)
        generatedSerialDescriptor.addElement("subtitle", true)
        generatedSerialDescriptor.addElement("description", true)
        generatedSerialDescriptor.addElement("tag", true)
        // The Kotlin property bgColor is read and written under this key, at index 7.
        generatedSerialDescriptor.addElement("bg_color", true)
        descriptor = generatedSerialDescriptor
    }

    /**
     * Lists the element serializers in descriptor order, each wrapped in nullable because every
     * property may be null. Indices 2 and 3 share the label serializer, and indices 1 and 4 share
     * the title serializer.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        InsetsComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        LabelComponentSerializer.nullable,
        LabelComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        TextBoxComponentSerializer.nullable,
        TagComponentSerializer.nullable,
        ColorComponentSerializer.nullable
    )

    /**
     * Reads elements in whatever order the format yields them. A key seen twice is decoded again
     * with the earlier value passed in as the old value, and any key never seen stays null.
     */
    public override fun deserialize(decoder: Decoder): BannerInfoPayload {
        // Loop flag, set to 0 once the decoder reports the end of the structure.
        var keepReading = 1
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var inset: Inset? = null
        var titleComponent: TitleComponent? = null
        var labelComponent: LabelComponent? = null
        var dateLabelComponent: LabelComponent? = null
        var subtitleComponent: TitleComponent? = null
        var textBoxComponent: TextBoxComponent? = null
        var tagComponent: TagComponent? = null
        var colorComponent: ColorComponent? = null
        while (keepReading != 0) {
            // Returns the descriptor index of the next element present in the input, or -1 when
            // none remain.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == -1) {
                keepReading = 0
            } else {
                // Each index selects the serializer listed at the same position in
                // childSerializers. An index outside 0 to 7 reaches the else branch and throws
                // UnknownFieldException.
                when (index) {
                    0 -> {
                        // Example: input {"inset": null} gives index 0 and a null inset, the same
                        // result as an absent key.
                        inset = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, inset)
                    }
                    1 -> {
                        titleComponent =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, titleComponent)
                    }
                    2 -> {
                        labelComponent =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 2, LabelComponentSerializer, labelComponent)
                    }
                    3 -> {
                        dateLabelComponent =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 3, LabelComponentSerializer, dateLabelComponent)
                    }
                    4 -> {
                        subtitleComponent =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 4, TitleComponentSerializer, subtitleComponent)
                    }
                    5 -> {
                        textBoxComponent =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 5, TextBoxComponentSerializer, textBoxComponent)
                    }
                    6 -> {
                        tagComponent =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 6, TagComponentSerializer, tagComponent)
                    }
                    7 -> {
                        colorComponent =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 7, ColorComponentSerializer, colorComponent)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Called before the result is built, so the format finishes consuming the object before
        // the method returns.
        compositeDecoder.endStructure(descriptor)
        // Builds the payload by named arguments, so each local lands in the right property. For
        // example, the value read at index 3 feeds date, not location, even though both use the
        // label serializer.
        return BannerInfoPayload(
            inset = inset,
            title = titleComponent,
            location = labelComponent,
            date = dateLabelComponent,
            subtitle = subtitleComponent,
            description = textBoxComponent,
            tag = tagComponent,
            bgColor = colorComponent
        )
    }

    /**
     * Writes at most eight elements, in descriptor order, inside a single structure.
     */
    public override fun serialize(encoder: Encoder, value: BannerInfoPayload) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null field is written only when shouldEncodeElementDefault returns true, as with JSON
        // encodeDefaults. Otherwise the key is omitted, and decoding restores it as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                InsetsComponentSerializer,
                value.inset
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                TitleComponentSerializer,
                value.title
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.location != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                LabelComponentSerializer,
                value.location
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.date != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                LabelComponentSerializer,
                value.date
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.subtitle != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                TitleComponentSerializer,
                value.subtitle
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.description != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                TextBoxComponentSerializer,
                value.description
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.tag != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                6,
                TagComponentSerializer,
                value.tag
            )
        }
        // bg_color at index 7 follows the same null-skipping rule as the elements above it.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.bgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                7,
                ColorComponentSerializer,
                value.bgColor
            )
        }
        // Closes the object; it must come after the last element write.
        compositeEncoder.endStructure(descriptor)
    }
}
