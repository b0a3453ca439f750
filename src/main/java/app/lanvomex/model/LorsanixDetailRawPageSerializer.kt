/*
 * Converts LorsanixDetailRawPage to and from a four-element structure of id, cards, bg_color and
 * meta_data. Card payloads and metadata stay as raw JSON, and the cards list serializer comes from
 * the page's lazySerializers array. Decoding reads elements in any order into nullable locals,
 * then fills in an empty id and an empty card list for absent keys. Encoding writes an element
 * only when it differs from that default or when the format asks for defaults, so a round trip
 * with defaults off gives back an equal page.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer

/**
 * Serializer for LorsanixDetailRawPage. It keeps card payloads and metadata as raw JSON and tracks
 * which fields were present.
 */
object LorsanixDetailRawPageSerializer : GeneratedSerializer<LorsanixDetailRawPage> {
    /**
     * All four elements are flagged optional, matching the defaults used when a key is missing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.panchangv2.model.LorsanixDetailRawPage", this, 4
    ).apply {
        addElement("id", true)
        addElement("cards", true)
        addElement("bg_color", true)
        addElement("meta_data", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 1 of lazySerializers must hold the cards serializer; !! throws NullPointerException
        // if that slot is null, and the cast to a list serializer is unchecked.
        val lazyEntries = LorsanixDetailRawPage.lazySerializers
        return arrayOf(
            String.serializer(),
            lazyEntries[1]!!.value as KSerializer<List<LorsanixDetailRawCard>>,
            ColorComponentSerializer.nullable,
            JsonObjectSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): LorsanixDetailRawPage {
        val descriptor = descriptor
        val source = decoder.beginStructure(descriptor)
        val lazyEntries = LorsanixDetailRawPage.lazySerializers
        var localBit1 = 0
        var localBit2: String? = null
        var localBit3: List<LorsanixDetailRawCard>? = null
        var localBit4: ColorComponent? = null
        var localBit5: JsonObject? = null
        var hasNext = true
        while (hasNext) {
            when (val index = source.decodeElementIndex(descriptor)) {
                -1 -> hasNext = false
                0 -> {
                    // id is read with decodeStringElement, which expects a non-null string.
                    localBit2 = source.decodeStringElement(descriptor, 0)
                    localBit1 = localBit1 or 1
                }

                1 -> {
                    // cards is decoded as a non-null list through the lazily supplied serializer.
                    localBit3 = (source.decodeSerializableElement(
                        descriptor,
                        1,
                        lazyEntries[1]!!.value as KSerializer<List<LorsanixDetailRawCard>>,
                        localBit3
                    ) as List<LorsanixDetailRawCard>?)
                    localBit1 = localBit1 or 2
                }

                2 -> {
                    localBit4 = (source.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        ColorComponentSerializer,
                        localBit4
                    ) as ColorComponent?)
                    localBit1 = localBit1 or 4
                }

                3 -> {
                    // meta_data is kept as a JsonObject, so its keys are not checked against any
                    // model.
                    localBit5 = (source.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        JsonObjectSerializer,
                        localBit5
                    ) as JsonObject?)
                    localBit1 = localBit1 or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must run after the loop so the decoder can close the object before the page
        // is built.
        source.endStructure(descriptor)
        // Missing elements fall back to the same defaults that serialize leaves out.
        return LorsanixDetailRawPage(
            id = localBit2 ?: "",
            cards = localBit3 ?: emptyList(),
            bgColor = localBit4,
            metaData = localBit5,
        )
    }

    override fun serialize(encoder: Encoder, value: LorsanixDetailRawPage) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val lazyEntries = LorsanixDetailRawPage.lazySerializers
        // Example: id "" with defaults off writes no id key, and decoding then restores "".
        if (output.shouldEncodeElementDefault(descriptor, 0) ||
            value.id !=
            ""
        ) {
            output.encodeStringElement(descriptor, 0, value.id)
        }
        // List equality is structural, so any empty list, not only emptyList(), counts as the
        // default and is omitted.
        if (output.shouldEncodeElementDefault(descriptor, 1) ||
            value.cards !=
            emptyList<LorsanixDetailRawCard>()
        ) {
            output.encodeSerializableElement(
                descriptor,
                1,
                lazyEntries[1]!!.value as KSerializer<List<LorsanixDetailRawCard>>,
                value.cards
            )
        }
        // bgColor and metaData are written only when non-null, unless defaults are requested; a
        // written null goes through the nullable encode path.
        if (output.shouldEncodeElementDefault(descriptor, 2) ||
            value.bgColor != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                ColorComponentSerializer,
                value.bgColor
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) ||
            value.metaData != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                JsonObjectSerializer,
                value.metaData
            )
        }
        // endStructure closes the object after all optional elements have been considered.
        output.endStructure(descriptor)
    }
}
