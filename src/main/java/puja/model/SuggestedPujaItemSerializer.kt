/*
 * Serializes SuggestedPujaItem through a three-element descriptor for "type", "payload" and
 * "meta_data", all of them nullable. deserialize loops over element indices until -1, routing
 * index 0 to StringSerializer, index 1 to SuggestedPujaItemPayloadSerializer and index 2 to
 * JsonObjectSerializer. Each is given the value already read, so a repeated key sees the earlier
 * result, and other indices throw. serialize writes each non-null field, or every field when
 * output.y is true for the descriptor, and ends with output.d.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.model

import kotlinx.serialization.UnknownFieldException
import na0.g
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import z90.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer

object SuggestedPujaItemSerializer : GeneratedSerializer<SuggestedPujaItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.l1.SuggestedPujaItem",
        this,
        3,
    ).apply {
        k("type", true)
        k("payload", true)
        k("meta_data", true)
    }

    /**
     * The entries are listed in descriptor order, and each one is wrapped in g.B.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            g.B(StringSerializer), g.B(SuggestedPujaItemPayloadSerializer), g.B(
                JsonObjectSerializer,
            ),
        )

    override fun deserialize(decoder: Decoder): SuggestedPujaItem {
        val descriptor = descriptor
        val input = decoder.b(descriptor)
        var type: String? = null
        var payload: SuggestedPujaItemPayload? = null
        var metaData: JsonObject? = null
        var decoding = true
        // Bit set of the fields read from the input
        var seenMask = 0
        while (decoding) {
            val index = input.w(descriptor)
            if (index == -1) {
                decoding = false
            } else if (index == 0) {
                type =
                    input.n(descriptor, 0, StringSerializer, type) as String?
                seenMask = seenMask or 1
            } else if (index == 1) {
                payload =
                    input.n(
                        descriptor,
                        1,
                        SuggestedPujaItemPayloadSerializer,
                        payload,
                    ) as SuggestedPujaItemPayload?
                seenMask = seenMask or 2
            } else if (index == 2) {
                metaData =
                    input.n(
                        descriptor,
                        2,
                        JsonObjectSerializer,
                        metaData,
                    ) as JsonObject?
                seenMask = seenMask or 4
            } else {
                // Indices beyond 2 abort decoding with UnknownFieldException.
                throw UnknownFieldException(index)
            }
        }
        input.d(descriptor)
        // No defaults are substituted here: absent keys stay null, matching the data class
        // defaults, so an input with no known keys yields an item whose three fields are all null.
        return SuggestedPujaItem(type = type, payload = payload, metaData = metaData)
    }

    override fun serialize(
        encoder: Encoder,
        value: SuggestedPujaItem,
    ) {
        val descriptor = descriptor
        val output = encoder.b(descriptor)
        // A null type is skipped unless y forces the write, in which case output.z receives null.
        if (output.y(descriptor) || value.type != null) {
            output.z(descriptor, 0, StringSerializer, value.type)
        }
        if (output.y(descriptor) || value.payload != null) {
            output.z(
                descriptor,
                1,
                SuggestedPujaItemPayloadSerializer,
                value.payload,
            )
        }
        // metaData is handed to JsonObjectSerializer as a single value, so its inner keys are not
        // part of this descriptor.
        if (output.y(descriptor) || value.metaData != null) {
            output.z(
                descriptor,
                2,
                JsonObjectSerializer,
                value.metaData,
            )
        }
        output.d(descriptor)
    }
}
