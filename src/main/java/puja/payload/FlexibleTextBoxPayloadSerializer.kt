/*
 * Reads a text-box payload from JSON that may arrive as a bare string, as an object whose "text"
 * is a string, or as an object whose "text" is a nested object. It works on the parsed JSON tree,
 * so it supports only the Json format: other decoders get null, and other encoders get nothing
 * written. Writing always uses the standard TextBoxPayload serializer, so the nested form can be
 * read but is never produced.
 */
package puja.payload

import kotlinx.serialization.json.Json
import app.components2.ColorComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

object FlexibleTextBoxPayloadSerializer : KSerializer<TextBoxPayload?> {
        override val descriptor = buildClassSerialDescriptor(
            "FlexibleTextBoxPayload",
            builderAction = ::collectSerializers,
        )

        /**
         * The class discriminator key is set to "_". This instance decodes the flat object form
         * and the colour values.
         */
        val jsonSerializer = Json { classDiscriminator = "_" }

        override fun deserialize(decoder: Decoder): TextBoxPayload? {
            // A non-JSON decoder yields null without reading any input.
            val jsonDecoder = decoder as? JsonDecoder ?: return null
            val element = jsonDecoder.decodeJsonElement()

            // A plain string is the text itself
            if (element is JsonPrimitive && element.isString) {
                return TextBoxPayload(text = element.content)
            }

            // Numbers, booleans, arrays and JSON null all decode to null rather than throwing.
            if (element !is JsonObject) {
                return null
            }

            return when {
                // The flat form goes to the generated serializer, so its rules on missing or
                // unknown keys apply here.
                element["text"] is JsonPrimitive -> jsonSerializer.decodeFromJsonElement(TextBoxPayload.serializer(), element)
                element["text"] is JsonObject -> {
                    // Text properties sit in the nested object, the box properties in the outer one
                    val inner = element["text"] as JsonObject
                    // For example, {"text":{"text":"Hi","size":"14"},"read_more_lines":3} gives
                    // text "Hi", size 14 and readMoreLines 3. A size of "abc" becomes null, and a
                    // missing inner text becomes "". Text, size, style and foreground colour come
                    // from the inner object. Background colour and the read-more fields come from
                    // the outer one. Calling jsonPrimitive on a value that is an object or array
                    // throws.
                    TextBoxPayload(
                        text = inner["text"]?.jsonPrimitive?.content.orEmpty(),
                        size = inner["size"]?.jsonPrimitive?.content?.toIntOrNull(),
                        style = inner["style"]?.jsonPrimitive?.content,
                        fgColor = inner["fg_color"]?.let { jsonSerializer.decodeFromJsonElement(ColorComponent.serializer(), it) },
                        bgColor = element["bg_color"]?.let { jsonSerializer.decodeFromJsonElement(ColorComponent.serializer(), it) },
                        readMoreText = element["read_more_text"]?.jsonPrimitive?.content,
                        readLessText = element["read_less_text"]?.jsonPrimitive?.content,
                        readMoreLines = element["read_more_lines"]?.jsonPrimitive?.content?.toIntOrNull(),
                    )
                }
                else -> null
            }
        }

        /**
         * Null is written as JSON null, and any other value goes through the standard serializer,
         * never the nested shape.
         */
        override fun serialize(encoder: Encoder, value: TextBoxPayload?) {
            val jsonEncoder = encoder as? JsonEncoder ?: return
            if (value == null) {
                jsonEncoder.encodeNull()
            } else {
                jsonEncoder.encodeSerializableValue(TextBoxPayload.serializer(), value)
            }
        }
    }
