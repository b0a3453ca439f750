/*
 * Converts TeltazaMetaInfo to and from a structured format through seven indexed elements, all
 * optional. Indices are kept in step across the descriptor, childSerializers, serialize and
 * deserialize. Encoding skips each element that equals the start value the decoder uses. Decoding
 * collects the indices it read into a bitmask, which goes to the constructor with the values. The
 * schedule_configs element stays an untyped JSON tree.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonElement

/**
 * Mirrors the plugin-generated serializer, so element indices and the seen bitmask must match the
 * TeltazaMetaInfo constructor taking seen1.
 */
@OptIn(InternalSerializationApi::class)
object TeltazaMetaInfoSerializer : GeneratedSerializer<TeltazaMetaInfo> {

    /**
     * Seven must match the number of addElement calls. Every element is added as optional, so a
     * source may omit any of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.teltaza.data.TeltazaMetaInfo",
            this, 7
        ).apply {
            addElement("store_id", true)
            addElement("service", true)
            addElement("service_ff_type", true)
            addElement("store_system", true)
            addElement("is_pitru", true)
            addElement("current_event", true)
            addElement("schedule_configs", true)
        }

    /**
     * Entry i is the serializer for element i. The first three strings are non-null because
     * deserialize starts them from a non-null value rather than null.
     */
    override fun childSerializers() = listOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        Boolean.serializer(),
        TeltazaCurrentEvent.serializer().nullable,
        JsonElement.serializer().nullable
    ).toTypedArray()

    /**
     * An element is written when the format encodes defaults or when it differs from its start
     * value in deserialize, so omitted keys decode back to the same values.
     */
    override fun serialize(encoder: Encoder, value: TeltazaMetaInfo) =
        encoder.encodeStructure(descriptor) {

            // Compared against the same literal that deserialize starts storeId from.
            if (shouldEncodeElementDefault(descriptor, 0) || value.storeId != "")
                encodeStringElement(descriptor, 0, value.storeId)

            if (shouldEncodeElementDefault(descriptor, 1) || value.service != "")
                encodeStringElement(descriptor, 1, value.service)

            if (shouldEncodeElementDefault(descriptor, 2) || value.serviceFfType != "")
                encodeStringElement(descriptor, 2, value.serviceFfType)

            if (shouldEncodeElementDefault(descriptor, 3) || value.storeSystem != null)
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.storeSystem)

            // Unless defaults are encoded, isPitru is written only when it is true.
            if (shouldEncodeElementDefault(descriptor, 4) || value.isPitru)
                encodeBooleanElement(descriptor, 4, value.isPitru)

            if (shouldEncodeElementDefault(descriptor, 5) || value.currentEvent != null)
                encodeNullableSerializableElement(descriptor, 5, TeltazaCurrentEvent.serializer(), value.currentEvent)

            // JsonElement.serializer works only with a Json encoder or decoder, so this type
            // cannot be used with other formats.
            if (shouldEncodeElementDefault(descriptor, 6) || value.scheduleConfigs != null)
                encodeNullableSerializableElement(descriptor, 6, JsonElement.serializer(), value.scheduleConfigs)
        }

    /**
     * Loops on decodeElementIndex until DECODE_DONE, accepting keys in any order and throwing
     * UnknownFieldException for an index above 6.
     */
    override fun deserialize(decoder: Decoder): TeltazaMetaInfo =
        decoder.decodeStructure(descriptor) {

            // Bit i marks element i as read. With only store_id and is_pitru present, mask is 1 +
            // 16 = 17; with all seven present it is 127.
            var mask = 0
            // Start values equal the ones serialize treats as defaults, so an absent key and an
            // omitted one produce the same field.
            var storeId = ""
            var service = ""
            var serviceFfType = ""
            var storeSystem: String? = null
            var isPitru = false
            var currentEvent: TeltazaCurrentEvent? = null
            var scheduleConfigs: JsonElement? = null

            while (true) {
                val idx = decodeElementIndex(descriptor)
                if (idx == CompositeDecoder.DECODE_DONE) break

                when (idx) {

                    0 -> {
                        storeId = decodeStringElement(descriptor, 0)
                        mask = mask or (1 shl 0)
                    }

                    1 -> {
                        service = decodeStringElement(descriptor, 1)
                        mask = mask or (1 shl 1)
                    }

                    2 -> {
                        serviceFfType = decodeStringElement(descriptor, 2)
                        mask = mask or (1 shl 2)
                    }

                    3 -> {
                        storeSystem =
                            decodeNullableSerializableElement(descriptor, 3, String.serializer(), storeSystem)
                        mask = mask or (1 shl 3)
                    }

                    4 -> {
                        isPitru = decodeBooleanElement(descriptor, 4)
                        mask = mask or (1 shl 4)
                    }

                    5 -> {
                        // Passing currentEvent as the previous value means a repeated key is
                        // decoded with the earlier result at hand.
                        currentEvent =
                            decodeNullableSerializableElement(descriptor, 5, TeltazaCurrentEvent.serializer(), currentEvent)
                        mask = mask or (1 shl 5)
                    }

                    6 -> {
                        scheduleConfigs =
                            decodeNullableSerializableElement(descriptor, 6, JsonElement.serializer(), scheduleConfigs)
                        mask = mask or (1 shl 6)
                    }

                    else -> throw UnknownFieldException(idx)
                }
            }

            // Every element with a non-null serializer has a non-null start value, so the
            // constructor never receives null for those.
            TeltazaMetaInfo(
                seen1 = mask,
                storeId = storeId,
                service = service,
                serviceFfType = serviceFfType,
                storeSystem = storeSystem,
                isPitru = isPitru,
                currentEvent = currentEvent,
                scheduleConfigs = scheduleConfigs
            )
        }
}
