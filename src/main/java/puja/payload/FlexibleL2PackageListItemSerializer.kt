/*
 * Converts a package list item between JSON and PackageListItemPayload, and handles only JSON
 * formats. Decoding reads the whole element and decodes the package card from its "payload" key,
 * or from the object itself when that key is missing. It then flattens each "meta_data" value to a
 * string, taking a nested "text" primitive where one exists. Encoding writes back a single object
 * that holds only the keys with content.
 */
package puja.payload

import kotlinx.serialization.json.Json
import kotlinx.serialization.KSerializer
import puja.payload.L2PackageCardPayload as PackageCardPayload
import puja.payload.L2PackageListItemPayload as PackageListItemPayload
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * FlexibleL2PackageListItemSerializer - Handles (de)serialization for package list items.
 *
 * This serializer extracts the package from the payload field.
 */
object FlexibleL2PackageListItemSerializer : KSerializer<PackageListItemPayload> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "FlexibleL2PackageListItemPayload"
    )

    /**
     * This serializer's own Json uses ignoreUnknownKeys, so card JSON with extra keys still
     * decodes, even when a whole item is decoded as the card.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun deserialize(decoder: Decoder): PackageListItemPayload {
        val jsonDecoder = decoder as? JsonDecoder ?: return PackageListItemPayload()
        val element = jsonDecoder.decodeJsonElement()

        val obj = element as? JsonObject ?: return PackageListItemPayload()

        // Extract from payload or use the object itself
        val payloadElement = obj["payload"] ?: element

        // Any decode failure becomes a null payload instead of failing the item, so {"payload": 5,
        // "meta_data": {...}} still keeps its metadata.
        val payload = runCatching {
            json.decodeFromJsonElement(PackageCardPayload.serializer(), payloadElement)
        }.getOrNull()

        // Extract meta_data if present
        val metaData = (obj["meta_data"] as? JsonObject)?.mapValues { (_, value) ->
            when (value) {
                is JsonPrimitive -> value.content
                is JsonObject -> (value["text"] as? JsonPrimitive)?.content ?: value.toString()
                else -> value.toString()
            }
        } ?: emptyMap()

        return PackageListItemPayload(
            payload = payload,
            metaData = metaData
        )
    }

    override fun serialize(encoder: Encoder, value: PackageListItemPayload) {
        val jsonEncoder = encoder as? JsonEncoder ?: return

        val payloadMap = mutableMapOf<String, JsonElement>()

        value.payload?.let { pkg ->
            payloadMap["payload"] = json.encodeToJsonElement(PackageCardPayload.serializer(), pkg)
        }

        // An empty map is left out; decoding a missing key gives an empty map again, so that case
        // round-trips.
        if (value.metaData.isNotEmpty()) {
            payloadMap["meta_data"] = json.encodeToJsonElement(
                MapSerializer(String.serializer(), String.serializer()),
                value.metaData
            )
        }

        jsonEncoder.encodeJsonElement(JsonObject(payloadMap))
    }
}
