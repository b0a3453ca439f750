/*
 * Converts QuickActionItem to and from kotlinx.serialization formats as four optional, nullable
 * keys: title, analytics_name, image and cta. The descriptor fixes each key's index, and
 * childSerializers, deserialize and serialize all address elements by those same indices.
 * deserialize reads the keys present in any order, marks each in a bit mask, and hands that mask
 * to the QuickActionItem constructor as seen1. serialize writes a key only when its value is
 * non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.CtaComponent
import app.components.CtaComponentSerializer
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
object QuickActionItemSerializer : GeneratedSerializer<QuickActionItem> {
    /**
     * The order of these addElement calls gives title index 0 through cta index 3. elementsCount =
     * 4 must match, and reordering a key changes the index each method uses for it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.panchangv2.model.QuickActionItem",
            generatedSerializer = this,
            elementsCount = 4,
        )
            .also { desc ->
                desc.addElement("title", isOptional = true)
                desc.addElement("analytics_name", isOptional = true)
                desc.addElement("image", isOptional = true)
                desc.addElement("cta", isOptional = true)
            }

    /**
     * Every entry is nullable and follows descriptor index order; analytics_name is a plain
     * string.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            TitleComponentSerializer.nullable,
            String.serializer().nullable,
            MediaComponentSerializer.nullable,
            CtaComponentSerializer.nullable,
        )

    /**
     * Loops over the keys the decoder reports until DECODE_DONE, decoding each element into its
     * local. A key reported twice is decoded again with the current local passed as the previous
     * value.
     */
    override fun deserialize(decoder: Decoder): QuickActionItem {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // All four locals start at null, which is also the value serialize treats as the default
        // for each key.
        var title: TitleComponent? = null
        var analyticsName: String? = null
        var image: MediaComponent? = null
        var cta: CtaComponent? = null
        // bit n is set once element n has been read
        var mask = 0
        var continueLoop = true

        while (continueLoop) {
            // Any index other than DECODE_DONE or 0 to 3 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    continueLoop = false
                }

                0 -> {
                    // An explicit null and a missing title key both leave title null; only the
                    // mask tells the two apart.
                    title = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        TitleComponentSerializer,
                        title,
                    )
                    mask = mask or (1 shl 0)
                }

                1 -> {
                    // The analytics name is decoded with String.serializer() through the nullable
                    // path.
                    analyticsName = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        analyticsName,
                    )
                    mask = mask or (1 shl 1)
                }

                2 -> {
                    image = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        MediaComponentSerializer,
                        image,
                    )
                    mask = mask or (1 shl 2)
                }

                3 -> {
                    // The cta element is the only one handled by CtaComponentSerializer.
                    cta = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        CtaComponentSerializer,
                        cta,
                    )
                    mask = mask or (1 shl 3)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // For example, input holding only title and cta gives seen1 = 1 + 8 = 9, and an empty
        // structure gives 0.
        return QuickActionItem(
            seen1 = mask,
            title = title,
            analyticsName = analyticsName,
            image = image,
            cta = cta,
        )
    }

    /**
     * Writes the four elements in index order. Each is guarded by shouldEncodeElementDefault for
     * its index or by a non-null check, so an item with every field null encodes as an empty
     * structure under a format that skips defaults.
     */
    override fun serialize(
        encoder: Encoder,
        value: QuickActionItem,
    ) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // A null title reaches the nullable encode call only when the format requests defaults,
        // and is then written as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                TitleComponentSerializer,
                value.title,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.analyticsName != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.analyticsName,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.image != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                MediaComponentSerializer,
                value.image,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.cta != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                CtaComponentSerializer,
                value.cta,
            )
        }
        // Closes the structure once all four guarded writes have run.
        output.endStructure(descriptor)
    }
}
