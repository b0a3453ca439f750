/*
 * Converts FilterChipItem to and from kotlinx.serialization formats as six optional keys: a string
 * id, a boolean selected flag, and a nullable title, analytics name, image and accent colour. The
 * descriptor's key order sets the indices that childSerializers, deserialize and serialize share.
 * deserialize gathers the keys present into locals, records which ones it saw in a bit mask, and
 * passes that mask to the FilterChipItem constructor as seen1. serialize writes a key only when
 * the format requests defaults or the value differs from its default.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.MediaComponent
import app.components.MediaComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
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

@OptIn(InternalSerializationApi::class)
object FilterChipItemSerializer : GeneratedSerializer<FilterChipItem> {
    /**
     * Indices 0 to 5 come from the order of these addElement calls; elementsCount = 6 must match
     * that order and the branches below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.panchangv2.model.FilterChipItem",
            generatedSerializer = this,
            elementsCount = 6,
        )
            .also { desc ->
                desc.addElement("id", isOptional = true)
                desc.addElement("title", isOptional = true)
                desc.addElement("analytics_name", isOptional = true)
                desc.addElement("image", isOptional = true)
                desc.addElement("selected", isOptional = true)
                desc.addElement("accent_color", isOptional = true)
            }

    /**
     * The entries follow descriptor index order. id and selected use non-nullable String and
     * Boolean serializers, and every other entry is wrapped with .nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            TitleComponentSerializer.nullable,
            String.serializer().nullable,
            MediaComponentSerializer.nullable,
            Boolean.serializer(),
            ColorComponentSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): FilterChipItem {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // id and selected start at the empty string and false, the same values serialize treats as
        // defaults, so an absent key leaves those values in place.
        var id = ""
        var title: TitleComponent? = null
        var analyticsName: String? = null
        var image: MediaComponent? = null
        var selected = false
        var accentColor: ColorComponent? = null
        // bit n is set once element n has been read
        var mask = 0
        var continueLoop = true

        while (continueLoop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    continueLoop = false
                }

                0 -> {
                    // id is read with the primitive string decoder, so unlike the nullable
                    // elements it has no null path here.
                    id = input.decodeStringElement(descriptor, 0)
                    mask = mask or (1 shl 0)
                }

                1 -> {
                    title = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        TitleComponentSerializer,
                        title,
                    )
                    mask = mask or (1 shl 1)
                }

                2 -> {
                    // The analytics name is a nullable plain string decoded with
                    // String.serializer(), so an explicit null leaves it null.
                    analyticsName = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        analyticsName,
                    )
                    mask = mask or (1 shl 2)
                }

                3 -> {
                    image = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        MediaComponentSerializer,
                        image,
                    )
                    mask = mask or (1 shl 3)
                }

                4 -> {
                    // Read as a primitive boolean, so selected never holds null.
                    selected = input.decodeBooleanElement(descriptor, 4)
                    mask = mask or (1 shl 4)
                }

                5 -> {
                    accentColor = input.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        ColorComponentSerializer,
                        accentColor,
                    )
                    mask = mask or (1 shl 5)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // seen1 receives the set of keys found. For example, input with only id and selected gives
        // 1 + 16 = 17, and an empty structure gives 0.
        return FilterChipItem(
            seen1 = mask,
            id = id,
            title = title,
            analyticsName = analyticsName,
            image = image,
            selected = selected,
            accentColor = accentColor,
        )
    }

    /**
     * Writes the six elements in index order, each guarded by shouldEncodeElementDefault for its
     * index or by a comparison with its default value.
     */
    override fun serialize(
        encoder: Encoder,
        value: FilterChipItem,
    ) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // The empty string counts as the default id and is skipped unless the format asks for
        // defaults; any other id, including a blank one of spaces, is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            output.encodeStringElement(descriptor, 0, value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                TitleComponentSerializer,
                value.title,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.analyticsName != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.analyticsName,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.image != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                MediaComponentSerializer,
                value.image,
            )
        }
        // selected is written when it is true or when the format requests defaults, so false is
        // normally left out.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.selected) {
            output.encodeBooleanElement(descriptor, 4, value.selected)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.accentColor != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                ColorComponentSerializer,
                value.accentColor,
            )
        }
        // Closes the structure after the last guarded write.
        output.endStructure(descriptor)
    }
}
