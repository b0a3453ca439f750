/*
 * Decodes a list of ButtonComponent from JSON given either as an array or as a single object,
 * which becomes a one-item list. Any other element, such as a string or null, yields an empty
 * list. Non-JSON formats and every encode go through the plain list serializer, so a one-item list
 * is written back as an array.
 */
package puja.model

import app.components2.ButtonComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject

object ItemListSerializer : KSerializer<List<ButtonComponent>> {
    private val itemListSerializer = ListSerializer(ButtonComponent.serializer())
    /**
     * Shares the list descriptor, so the format sees an ordinary list.
     */
    override val descriptor: SerialDescriptor = itemListSerializer.descriptor

    override fun deserialize(decoder: Decoder): List<ButtonComponent> {
        if (decoder !is JsonDecoder) return itemListSerializer.deserialize(decoder)
        return when (val element = decoder.decodeJsonElement()) {
            is JsonArray -> {
                decoder.json.decodeFromJsonElement(itemListSerializer, element)
            }
            is JsonObject -> {
                listOf(decoder.json.decodeFromJsonElement(ButtonComponent.serializer(), element))
            }
            else -> emptyList()
        }
    }

    override fun serialize(encoder: Encoder, value: List<ButtonComponent>) {
        if (encoder !is JsonEncoder) {
            itemListSerializer.serialize(encoder, value)
            return
        }
        encoder.encodeJsonElement(encoder.json.encodeToJsonElement(itemListSerializer, value))
    }
}
