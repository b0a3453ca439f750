/*
 * Converts KeyValueListPayload to and from kotlinx.serialization formats by hand: an items list of
 * KeyValueItem, an optional footnote title, and optional bg_color and divider_color colours. The
 * list serializer comes from slot 0 of KeyValueListPayload.serializers and is used by the
 * descriptor, deserialize and serialize, while the other three elements use the component
 * serializers directly. deserialize reads elements by index until done, and serialize skips an
 * empty list or a null value unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object KeyValueListPayloadSerializer : kotlinx.serialization.internal.GeneratedSerializer<KeyValueListPayload> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("com.fennevia.features.panchangv2.model.KeyValueListPayload") {
            val children = childSerializers()
            // These element names are the wire keys and match the SerialName annotations on
            // bgColor and dividerColor; indices 0 to 3 must line up with childSerializers and both
            // methods below.
            element("items", children[0].descriptor, isOptional = true)
            element("footnote", children[1].descriptor, isOptional = true)
            element("bg_color", children[2].descriptor, isOptional = true)
            element("divider_color", children[3].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val cachedSerializers = KeyValueListPayload.serializers
        // Slot 0 is read with !!, so it must be non-null by the time the descriptor is built; the
        // footnote and colours need .nullable because those elements may hold null.
        return arrayOf(cachedSerializers[0]!!.value, app.components.TitleComponentSerializer.nullable, app.components.ColorComponentSerializer.nullable, app.components.ColorComponentSerializer.nullable)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): KeyValueListPayload {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        val cachedSerializers = KeyValueListPayload.serializers
        var items: List<KeyValueItem>? = null
        var footnote: app.components.TitleComponent? = null
        var bgColor: app.components.ColorComponent? = null
        var dividerColor: app.components.ColorComponent? = null
        while (true) {
            when (val i = dec.decodeElementIndex(desc)) {
                -1 -> break
                // The cast is needed because the slot's value is typed KSerializer<*>; it is used
                // as the List<KeyValueItem> strategy here and in serialize.
                0 -> items = dec.decodeSerializableElement(desc, 0, cachedSerializers[0]!!.value as kotlinx.serialization.DeserializationStrategy<List<KeyValueItem>>, items)
                1 -> footnote = dec.decodeNullableSerializableElement(desc, 1, app.components.TitleComponentSerializer, footnote)
                2 -> bgColor = dec.decodeNullableSerializableElement(desc, 2, app.components.ColorComponentSerializer, bgColor)
                3 -> dividerColor = dec.decodeNullableSerializableElement(desc, 3, app.components.ColorComponentSerializer, dividerColor)
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)
        // Missing items become an empty list; for example, input holding only footnote gives items
        // = [] and null colours.
        return KeyValueListPayload(items ?: kotlin.collections.emptyList(), footnote, bgColor, dividerColor)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: KeyValueListPayload) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val cachedSerializers = KeyValueListPayload.serializers
        // The content comparison omits any empty list, not only the shared emptyList instance,
        // when defaults are off.
        if (output.shouldEncodeElementDefault(desc, 0) || value.items != kotlin.collections.emptyList<KeyValueItem>()) output.encodeSerializableElement(desc, 0, cachedSerializers[0]!!.value as kotlinx.serialization.SerializationStrategy<List<KeyValueItem>>, value.items)
        // The footnote, bgColor and dividerColor are each omitted when null and defaults are off,
        // and decoding restores them as null.
        if (output.shouldEncodeElementDefault(desc, 1) || value.footnote != null) output.encodeNullableSerializableElement(desc, 1, app.components.TitleComponentSerializer, value.footnote)
        if (output.shouldEncodeElementDefault(desc, 2) || value.bgColor != null) output.encodeNullableSerializableElement(desc, 2, app.components.ColorComponentSerializer, value.bgColor)
        if (output.shouldEncodeElementDefault(desc, 3) || value.dividerColor != null) output.encodeNullableSerializableElement(desc, 3, app.components.ColorComponentSerializer, value.dividerColor)
        output.endStructure(desc)
    }
}
