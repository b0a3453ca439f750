/*
 * Converts HomeCollectionItem to and from any kotlinx.serialization format in the shape the
 * compiler plugin generates. Element indices 0 to 8 tie together the descriptor, childSerializers,
 * the branches in deserialize, the blocks in serialize and the constructor's parameter order, so a
 * change to one must be mirrored in all of them. Decoding collects each element into a
 * null-initialized local and builds the item once the decoder reports the end. Encoding writes
 * each element only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.BorderComponent
import app.components.BorderComponentSerializer
import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.CtaComponent
import app.components.CtaComponentSerializer
import app.components.MediaComponent
import app.components.MediaComponentSerializer
import app.components.TagComponent
import app.components.TagComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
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
object HomeCollectionItemSerializer : GeneratedSerializer<HomeCollectionItem> {
    /**
     * The serial name keeps the com.fennevia package rather than this file's package; renaming it
     * changes the descriptor identity seen by formats and polymorphic lookup.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.HomeCollectionItem", this, 9).also { pluginClassDesc ->
        pluginClassDesc.addElement("title", true)
        // The second argument marks each element optional. Since deserialize has no missing-field
        // check, an absent key leaves its local at null.
        pluginClassDesc.addElement("subtitle", true)
        pluginClassDesc.addElement("tag", true)
        pluginClassDesc.addElement("image", true)
        // Index 4 uses the serial key bg_image, and index 7 below uses bg_color, matching the
        // @SerialName annotations rather than the property names.
        pluginClassDesc.addElement("bg_image", true)
        pluginClassDesc.addElement("cta", true)
        pluginClassDesc.addElement("border", true)
        pluginClassDesc.addElement("bg_color", true)
        pluginClassDesc.addElement("orientation", true)
    }

    /**
     * Returns one serializer per element in descriptor index order, each made nullable to match
     * its property. Title and subtitle share TitleComponentSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            TitleComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            TagComponentSerializer.nullable,
            MediaComponentSerializer.nullable,
            MediaComponentSerializer.nullable,
            CtaComponentSerializer.nullable,
            BorderComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            HomeCollectionOrientationSerializer.nullable
        )
    }

    /**
     * Reads elements in the order the decoder reports their indices, so the key order in the input
     * does not matter.
     */
    override fun deserialize(decoder: Decoder): HomeCollectionItem {
        val inputStructure = decoder.beginStructure(descriptor)
        var title: TitleComponent? = null
        var subtitle: TitleComponent? = null
        var tag: TagComponent? = null
        var image: MediaComponent? = null
        var bgImage: MediaComponent? = null
        var cta: CtaComponent? = null
        var border: BorderComponent? = null
        var bgColor: ColorComponent? = null
        var orientation: HomeCollectionOrientation? = null
        // Worked example: for input holding cta then tag, decodeElementIndex yields 5, then 2,
        // then -1, and the other seven locals stay null.
        var shouldDecode = true
        while (shouldDecode) {
            // A key seen twice is decoded again, with the earlier value passed as previousValue.
            // An index outside 0 to 8 throws UnknownFieldException.
            when (val index = inputStructure.decodeElementIndex(descriptor)) {
                (-1) -> shouldDecode = false
                (0) -> title = inputStructure.decodeNullableSerializableElement(descriptor = descriptor, index = 0, deserializer = TitleComponentSerializer, previousValue = title)
                (1) -> subtitle = inputStructure.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, subtitle)
                (2) -> tag = inputStructure.decodeNullableSerializableElement(descriptor, 2, TagComponentSerializer, tag)
                (3) -> image = inputStructure.decodeNullableSerializableElement(descriptor, 3, MediaComponentSerializer, image)
                (4) -> bgImage = inputStructure.decodeNullableSerializableElement(descriptor, 4, MediaComponentSerializer, bgImage)
                (5) -> cta = inputStructure.decodeNullableSerializableElement(descriptor, 5, CtaComponentSerializer, cta)
                (6) -> border = inputStructure.decodeNullableSerializableElement(descriptor, 6, BorderComponentSerializer, border)
                (7) -> bgColor = inputStructure.decodeNullableSerializableElement(descriptor, 7, ColorComponentSerializer, bgColor)
                (8) -> orientation = inputStructure.decodeNullableSerializableElement(descriptor, 8, HomeCollectionOrientationSerializer, orientation)
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs after the loop so the decoder can finish reading the object before the
        // item is built.
        inputStructure.endStructure(descriptor)
        // Arguments are positional, so this order must track the constructor's parameter order.
        return HomeCollectionItem(title, subtitle, tag, image, bgImage, cta, border, bgColor, orientation)
    }

    /**
     * Writes elements in index order inside one structure, skipping null values unless the format
     * asks for default values to be encoded.
     */
    override fun serialize(encoder: Encoder, value: HomeCollectionItem) {
        val outputStructure = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault decides whether a null, which equals the default, is still
        // written. A non-null title is written either way.
        if (outputStructure.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            outputStructure.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
        }
        if (outputStructure.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
            outputStructure.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.subtitle)
        }
        if (outputStructure.shouldEncodeElementDefault(descriptor, 2) || value.tag != null) {
            outputStructure.encodeNullableSerializableElement(descriptor, 2, TagComponentSerializer, value.tag)
        }
        if (outputStructure.shouldEncodeElementDefault(descriptor, 3) || value.image != null) {
            outputStructure.encodeNullableSerializableElement(descriptor, 3, MediaComponentSerializer, value.image)
        }
        if (outputStructure.shouldEncodeElementDefault(descriptor, 4) || value.bgImage != null) {
            outputStructure.encodeNullableSerializableElement(descriptor, 4, MediaComponentSerializer, value.bgImage)
        }
        if (outputStructure.shouldEncodeElementDefault(descriptor, 5) || value.cta != null) {
            outputStructure.encodeNullableSerializableElement(descriptor, 5, CtaComponentSerializer, value.cta)
        }
        // Example: when defaults are not encoded, an item whose only non-null field is border
        // emits just element 6.
        if (outputStructure.shouldEncodeElementDefault(descriptor, 6) || value.border != null) {
            outputStructure.encodeNullableSerializableElement(descriptor, 6, BorderComponentSerializer, value.border)
        }
        if (outputStructure.shouldEncodeElementDefault(descriptor, 7) || value.bgColor != null) {
            outputStructure.encodeNullableSerializableElement(descriptor, 7, ColorComponentSerializer, value.bgColor)
        }
        if (outputStructure.shouldEncodeElementDefault(descriptor, 8) || value.orientation != null) {
            outputStructure.encodeNullableSerializableElement(descriptor, 8, HomeCollectionOrientationSerializer, value.orientation)
        }
        // Closing the structure after the last element lets the format end the object it opened
        // above.
        outputStructure.endStructure(descriptor)
    }
}
