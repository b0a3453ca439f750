/*
 * Reads and writes SectionRawBlock, which pairs a type string with a payload kept as an undecoded
 * JSON tree of any shape. JsonElement's serializer works only with the Json format, so this
 * serializer can only be used there.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class)
@Suppress("DuplicatedCode")
object SectionRawBlockSerializer : GeneratedSerializer<SectionRawBlock> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.SectionRawBlock", this, 2)
      .apply {
        addElement("type", true)
        addElement("payload", true)
      }

  /**
   * type uses a non-null string serializer. payload uses a nullable serializer, so a JSON null in
   * that position decodes to Kotlin null.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      String.serializer(),
      JsonElement.serializer().nullable,
    )

  override fun deserialize(decoder: Decoder): SectionRawBlock {
    val dec = decoder.beginStructure(descriptor)
    // type starts at its default, so input without a type key keeps that default.
    var type = ""
    var payload: JsonElement? = null
    var loop = true
    while (loop) {
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> loop = false
        0 -> type = dec.decodeStringElement(descriptor, 0)
        1 -> payload = dec.decodeNullableSerializableElement(descriptor, 1, JsonElement.serializer(), payload)
        else -> throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    return SectionRawBlock(type, payload)
  }

  override fun serialize(encoder: Encoder, value: SectionRawBlock) {
    val enc = encoder.beginStructure(descriptor)
    // type is compared with its default rather than with null. A value equal to the default is
    // skipped unless the format asks for defaults.
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.type != "")
      enc.encodeStringElement(descriptor, 0, value.type)
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.payload != null)
      enc.encodeNullableSerializableElement(descriptor, 1, JsonElement.serializer(), value.payload)
    enc.endStructure(descriptor)
  }
}
