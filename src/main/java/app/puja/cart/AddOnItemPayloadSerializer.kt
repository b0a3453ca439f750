/*
 * Converts AddOnItemPayload to and from any kotlinx.serialization format by hand, field by field.
 * The descriptor fixes ten element names and their indices, and childSerializers, deserialize and
 * serialize all use those same indices, so the four lists must stay in step. Decoding opens a
 * structure and reads element indices until DECODE_DONE, storing each value in a local. It then
 * closes the structure and builds the payload. Encoding writes an element only when it differs
 * from its default or the format asks for defaults, so a format that drops defaults still decodes
 * back to an equal value.
 */
package app.puja.cart

import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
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
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor are
 * marked as internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object AddOnItemPayloadSerializer : GeneratedSerializer<AddOnItemPayload> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.cart.AddOnItemPayload", this, 10).apply {
        addElement("title", true)
        addElement("subtitle", true)
        addElement("description", true)
        addElement("price", true)
        addElement("discounted_price", true)
        addElement("image", true)
        addElement("add_tag", true)
        addElement("remove_tag", true)
        addElement("max_count", true)
        addElement("product_id", true)
    }

    /**
     * A serializer's position in this array is its element index. Entry 8 is the plain Int
     * serializer because maxCount is not nullable; every other entry accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        TextBoxComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        MediaComponentSerializer.nullable,
        TagComponentSerializer.nullable,
        TagComponentSerializer.nullable,
        Int.serializer(),
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): AddOnItemPayload {
        // beginStructure must come before any element is read, and the endStructure call below
        // must close it once DECODE_DONE is seen.
        val compositeDecoder = decoder.beginStructure(descriptor)
        var title: TitleComponent? = null
        var subtitle: TitleComponent? = null
        var description: TextBoxComponent? = null
        var price: TitleComponent? = null
        var discountedPrice: TitleComponent? = null
        var image: MediaComponent? = null
        var addTag: TagComponent? = null
        var removeTag: TagComponent? = null
        // Starts at 1, the same default as AddOnItemPayload.maxCount, so input without max_count
        // yields 1.
        var maxCount = 1
        var productId: String? = null
        var shouldContinue = true
        while (shouldContinue) {
            // The decoder reports elements in input order, not descriptor order, so keys may
            // appear in any sequence.
            val element = compositeDecoder.decodeElementIndex(descriptor)
            when (element) {
                DECODE_DONE -> shouldContinue = false
                // Each branch passes the value held so far as the previous value; an explicit null
                // in input stores null.
                0 -> title = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title)
                1 -> subtitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, subtitle)
                2 -> description = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, TextBoxComponentSerializer, description)
                3 -> price = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, price)
                4 -> discountedPrice = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, TitleComponentSerializer, discountedPrice)
                5 -> image = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, MediaComponentSerializer, image)
                6 -> addTag = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, TagComponentSerializer, addTag)
                7 -> removeTag = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, TagComponentSerializer, removeTag)
                // Read as a primitive Int rather than through a nullable serializer, so this field
                // never ends up null.
                8 -> maxCount = compositeDecoder.decodeIntElement(descriptor, 8)
                9 -> productId = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, String.serializer(), productId)
                else -> throw UnknownFieldException(element)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Fields whose keys never appeared keep their starting locals, which equal the class
        // defaults. The result therefore matches constructing the payload with those defaults.
        return AddOnItemPayload(
            title = title,
            subtitle = subtitle,
            description = description,
            price = price,
            discountedPrice = discountedPrice,
            image = image,
            addTag = addTag,
            removeTag = removeTag,
            maxCount = maxCount,
            productId = productId
        )
    }

    /**
     * Each element is written only when shouldEncodeElementDefault reports that the format wants
     * defaults, or when the value differs from its default. Example: with defaults off, a payload
     * with every component null and maxCount 1 writes an empty structure, and decoding that gives
     * back an equal payload.
     */
    override fun serialize(encoder: Encoder, value: AddOnItemPayload) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.subtitle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.description != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, TextBoxComponentSerializer, value.description)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.price != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, value.price)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.discountedPrice != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, TitleComponentSerializer, value.discountedPrice)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.image != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, MediaComponentSerializer, value.image)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.addTag != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, TagComponentSerializer, value.addTag)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.removeTag != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, TagComponentSerializer, value.removeTag)
        }
        // The default here is 1, not null, so the check compares against 1. A maxCount of 3 is
        // always written; a maxCount of 1 is written only when the format encodes defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.maxCount != 1) {
            compositeEncoder.encodeIntElement(descriptor, 8, value.maxCount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.productId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.productId)
        }
        // Closes the structure opened at the start so the format can finish the object.
        compositeEncoder.endStructure(descriptor)
    }
}
