/*
 * Converts FaqItemData to and from a kotlinx.serialization structure with four optional elements:
 * a String id and three nullable TextComponent values named index, question and answer. The
 * descriptor order id, index, question, answer fixes the element indices used by childSerializers,
 * the decode branches and the encode calls. Decoding tracks received elements in a bit mask and
 * fills absent ones from defaults: an empty string for id and null for the rest. Encoding leaves
 * out any element still at that default unless the format is set to encode defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FaqItemDataSerializer : GeneratedSerializer<FaqItemData> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.FaqItemData", this, 4).apply {
    addElement("id", true)
    addElement("index", true)
    addElement("question", true)
    addElement("answer", true)
  }

  /**
   * The three TextComponent slots use the nullable wrapper, so an explicit null value in the input
   * is accepted as well as an object.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      TextComponentSerializer.nullable, TextComponentSerializer.nullable,
      TextComponentSerializer.nullable)

  override fun deserialize(decoder: Decoder): FaqItemData {
    var id: String? = null
    var index: TextComponent? = null
    var question: TextComponent? = null
    var answer: TextComponent? = null
    var seen: Int = 0
    val input = decoder.beginStructure(descriptor)
    var readAll = true
    loopLabel@
    while (readAll) {
      val elementIndex = input.decodeElementIndex(descriptor)
      when (elementIndex) {
        0 -> {
          id = input.decodeStringElement(descriptor, 0)
          seen = seen or 0b00000000_00000000_00000000_00000001
        }
        1 -> {
          // The current value of index is passed as the previous value. The bit is set even when
          // the decoded value is null.
          index = input.decodeNullableSerializableElement(descriptor, 1, TextComponentSerializer,
              index)
          seen = seen or 0b00000000_00000000_00000000_00000010
        }
        2 -> {
          question = input.decodeNullableSerializableElement(descriptor, 2,
              TextComponentSerializer, question)
          seen = seen or 0b00000000_00000000_00000000_00000100
        }
        3 -> {
          answer = input.decodeNullableSerializableElement(descriptor, 3,
              TextComponentSerializer, answer)
          seen = seen or 0b00000000_00000000_00000000_00001000
        }
        -1 -> readAll = false
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    input.endStructure(descriptor)
    // A missing id becomes the empty string, never null. For the nullable fields, an absent key
    // and an explicit null both end as null, so input with only answer gives id "", index null and
    // question null.
    return FaqItemData(
      id = if ((seen and 0b00000000_00000000_00000000_00000001) == 0) "" else id!!,
      index = if ((seen and 0b00000000_00000000_00000000_00000010) == 0) null else index,
      question = if ((seen and 0b00000000_00000000_00000000_00000100) == 0) null else question,
      answer = if ((seen and 0b00000000_00000000_00000000_00001000) == 0) null else answer
    )
  }

  override fun serialize(encoder: Encoder, value: FaqItemData) {
    val output = encoder.beginStructure(descriptor)
    // Only a non-empty id is written by default; an empty id is omitted and reads back as empty.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
      output.encodeStringElement(descriptor, 0, value.id)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.index != null) {
      output.encodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, value.index)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.question != null) {
      output.encodeNullableSerializableElement(descriptor, 2, TextComponentSerializer,
          value.question)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.answer != null) {
      output.encodeNullableSerializableElement(descriptor, 3, TextComponentSerializer, value.answer)
    }
    output.endStructure(descriptor)
  }
}
