/*
 * Reads and writes SpecialEventPayload as an object of four optional strings followed by two
 * optional nested objects, events and button. It hands those two to
 * SpecialEventsContainerSerializer and SpecialEventButtonSerializer. Element indices 0 to 5 come
 * from the descriptor order and are shared by childSerializers, the when branches in deserialize
 * and the checks in serialize, so all of them must change together. Missing keys keep empty-string
 * or null defaults. Values equal to those defaults are left out on encode unless the format
 * encodes defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object SpecialEventPayloadSerializer : GeneratedSerializer<SpecialEventPayload> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fennevia.features.lanvomex.network.SpecialEventPayload") {
            element("title", String.serializer().descriptor, isOptional = true)
            element("title_icon", String.serializer().descriptor, isOptional = true)
            element("subtitle", String.serializer().descriptor, isOptional = true)
            element("bg_image", String.serializer().descriptor, isOptional = true)
            // The nested serializers are wrapped as nullable so the descriptor accepts an explicit
            // null for events and button.
            element("events", SpecialEventsContainerSerializer.nullable.descriptor, isOptional = true)
            element("button", SpecialEventButtonSerializer.nullable.descriptor, isOptional = true)
        }

    /**
     * Order matches the descriptor: four string serializers, then pdf for index 4 and file for
     * index 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val pdf: KSerializer<SpecialEventsContainer?> =
            SpecialEventsContainerSerializer.nullable
        val file: KSerializer<SpecialEventButton?> =
            SpecialEventButtonSerializer.nullable
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            pdf,
            file,
        )
    }

    /**
     * Reads elements in input order until -1 (DECODE_DONE); for example {"title": "Sale",
     * "button": null} gives title "Sale", a null button and every other field at its default.
     */
    override fun deserialize(decoder: Decoder): SpecialEventPayload {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        var reading: Boolean
        var title = ""
        var titleIcon = ""
        var subtitle = ""
        var bgImage = ""
        var list: SpecialEventsContainer? = null
        var specialEventButton: SpecialEventButton? = null
        var index: Int
        reading = true
        while (reading) {
            index = composite.decodeElementIndex(serialDescriptor)
            // An index outside 0..5, such as CompositeDecoder.UNKNOWN_NAME (-3), throws
            // UnknownFieldException.
            when (index) {
                -1 -> reading = false
                0 -> title = composite.decodeStringElement(serialDescriptor, 0)
                1 -> titleIcon = composite.decodeStringElement(serialDescriptor, 1)
                2 -> subtitle = composite.decodeStringElement(serialDescriptor, 2)
                3 -> bgImage = composite.decodeStringElement(serialDescriptor, 3)
                4 -> {
                    // The local named list holds a SpecialEventsContainer. A JSON null yields
                    // null; otherwise the container is decoded by its own serializer, with the
                    // current value passed as the previous one.
                    list = composite.decodeNullableSerializableElement(
                        serialDescriptor,
                        4,
                        SpecialEventsContainerSerializer,
                        list
                    )
                }

                5 -> {
                    specialEventButton = composite.decodeNullableSerializableElement(
                        serialDescriptor,
                        5,
                        SpecialEventButtonSerializer,
                        specialEventButton
                    )
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDescriptor)
        // Arguments are positional and must stay in SpecialEventPayload's constructor parameter
        // order.
        return SpecialEventPayload(title, titleIcon, subtitle, bgImage, list, specialEventButton)
    }

    override fun serialize(encoder: Encoder, value: SpecialEventPayload) {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        // Default values are written only when the format asks for them
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.title != "") {
            composite.encodeStringElement(serialDescriptor, 0, value.title)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.titleIcon != "") {
            composite.encodeStringElement(serialDescriptor, 1, value.titleIcon)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || value.subtitle != "") {
            composite.encodeStringElement(serialDescriptor, 2, value.subtitle)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || value.bgImage != "") {
            composite.encodeStringElement(serialDescriptor, 3, value.bgImage)
        }
        // A null events value is written as an explicit null only when defaults are encoded;
        // otherwise the key is omitted.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || value.events != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                4,
                SpecialEventsContainerSerializer,
                value.events
            )
        }
        // button follows the same rule, so under Json's default settings a payload with only a
        // title serializes to an object holding just the title key.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || value.button != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                5,
                SpecialEventButtonSerializer,
                value.button
            )
        }
        composite.endStructure(serialDescriptor)
    }
}
