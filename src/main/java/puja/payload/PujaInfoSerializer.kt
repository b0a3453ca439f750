/*
 * Reads and writes PujaInfoPayload in plugin-generated form, with five optional fields: inset,
 * title, top_right_button, items and message. Four are nullable components. Items is a list that
 * uses the serializer at index 3 of PujaInfoPayload.cachedSerializers, and childSerializers,
 * decode and encode all share that one serializer. Decoding collects values per index until
 * DECODE_DONE and then builds the payload; encoding skips fields equal to their defaults unless
 * the format asks for defaults.
 */
package puja.payload

import app.components2.BalloonComponent
import app.components2.BalloonComponentSerializer
import app.components2.ButtonComponent
import app.components2.ButtonComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
public object PujaInfoSerializer : GeneratedSerializer<PujaInfoPayload> {
    /**
     * Element order defines indices 0 to 4, which are used everywhere below; all are marked
     * optional, so any key may be missing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.PujaInfoPayload", this, 5).apply {
                addElement("inset", true)
                addElement("title", true)
                addElement("top_right_button", true)
                addElement("items", true)
                addElement("message", true)
            }

    /**
     * Index 3 is the only entry not wrapped in nullable, matching the non-nullable decode and
     * encode of items.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                InsetsComponentSerializer.nullable,
                TitleComponentSerializer.nullable,
                ButtonComponentSerializer.nullable,
                PujaInfoPayload.cachedSerializers[3].value,
                BalloonComponentSerializer.nullable,
            )

    override fun deserialize(decoder: Decoder): PujaInfoPayload {
        // beginStructure must come before the loop, and every element is read through the returned
        // composite.
        val composite = decoder.beginStructure(descriptor)
        var inset: Inset? = null
        var title: TitleComponent? = null
        var topRightButton: ButtonComponent? = null
        // This local is nullable only to tell a missing key apart; the payload always receives a
        // list.
        var items: List<PujaInfoItemPayload>? = null
        var message: BalloonComponent? = null
        var done = false

        while (!done) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                                    CompositeDecoder.DECODE_DONE -> done = true
                                    0 -> inset = composite.decodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, inset)
                1 -> title = composite.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, title)
                2 -> topRightButton = composite.decodeNullableSerializableElement(descriptor, 2, ButtonComponentSerializer, topRightButton)
                3 -> items = composite.decodeSerializableElement(descriptor, 3, PujaInfoPayload.cachedSerializers[3].value, items)
                4 -> message = composite.decodeNullableSerializableElement(descriptor, 4, BalloonComponentSerializer, message)
                else -> throw UnknownFieldException(index)
            }
        }
        // This call closes the structure before the result is built, so it must follow the loop.
        composite.endStructure(descriptor)
        // A missing items key becomes an empty list; for example, {"title": {...}} yields items =
        // [] and leaves the other absent fields null.
        return PujaInfoPayload(inset = inset, title = title, topRightButton = topRightButton, items = items ?: emptyList(), message = message)
    }

    override fun serialize(encoder: Encoder, value: PujaInfoPayload) {
        val composite = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) composite.encodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, value.inset)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.title != null) composite.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.title)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.topRightButton != null) composite.encodeNullableSerializableElement(descriptor, 2, ButtonComponentSerializer, value.topRightButton)
        // Items is compared by equality with an empty list: with default Json settings, items = []
        // writes no key, and decoding then restores [] through the fallback in deserialize.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.items != emptyList<PujaInfoItemPayload>()) composite.encodeSerializableElement(descriptor, 3, PujaInfoPayload.cachedSerializers[3].value, value.items)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.message != null) composite.encodeNullableSerializableElement(descriptor, 4, BalloonComponentSerializer, value.message)
        composite.endStructure(descriptor)
    }
}
