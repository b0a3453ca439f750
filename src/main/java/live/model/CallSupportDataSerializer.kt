/*
 * Reads and writes CallSupportData as a five-element structure (id, title, description,
 * phone_number, ctas), and every element is optional. deserialize loops over element indices until
 * the decoder reports the end. It records each index it read as a bit in seenFlags, then hands
 * those bits to the CallSupportData constructor, which restores defaults for unread fields.
 * serialize writes an element only when the encoder asks for defaults or the value differs from
 * its default, so an omitted element decodes back to that same default. Both directions take the
 * ctas list serializer from the lazily created CallSupportData.childSerializers slot 4.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import app.navigation2.CtaComponent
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
object CallSupportDataSerializer : GeneratedSerializer<CallSupportData> {
  /**
   * Element order here fixes the indices used in both when blocks and if chains below. The true
   * flag marks each element optional, so the decoder may skip absent keys.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.fennevia.features.live.model.CallSupportData", this, 5).apply {
    addElement("id", true)
    addElement("title", true)
    addElement("description", true)
    addElement("phone_number", true)
    addElement("ctas", true)
  }

  /**
   * Slot order must match the descriptor. Only slot 4 comes from the shared lazy array, and the !!
   * holds because only that slot is non-null there.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(String.serializer(), TextComponentSerializer.nullable, TextComponentSerializer.nullable,
        String.serializer().nullable, CallSupportData.childSerializers[4]!!.value)

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): CallSupportData {
    val compositeDecoder = decoder.beginStructure(descriptor)
    val serializers = CallSupportData.childSerializers
    // Bit n is set when element n is read, so input holding only phone_number and ctas yields 8 or
    // 16 = 24.
    var seenFlags: Int = 0
    var id: String = ""
    var title: TextComponent? = null
    var description: TextComponent? = null
    var phoneNumber: String? = null
    var ctas: List<CtaComponent>? = null
    var shouldContinue: Boolean = true
    while (shouldContinue) {
      // -1 is the decoder's end marker; any index outside 0..4 throws UnknownFieldException.
      when (val index: Int = compositeDecoder.decodeElementIndex(descriptor)) {
        -1 -> shouldContinue = false
        0 -> {
          id = compositeDecoder.decodeStringElement(descriptor, 0)
          seenFlags = seenFlags or 1
        }
        1 -> {
          title = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
              TextComponentSerializer, title)
          seenFlags = seenFlags or 2
        }
        2 -> {
          description = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
              TextComponentSerializer, description)
          seenFlags = seenFlags or 4
        }
        3 -> {
          phoneNumber = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
              String.serializer(), phoneNumber)
          seenFlags = seenFlags or 8
        }
        4 -> {
          // ctas stays null when the key is absent, and the constructor dereferences it only when
          // bit 16 is set.
          ctas = compositeDecoder.decodeSerializableElement(descriptor, 4,
              serializers[4]!!.value as KSerializer<List<CtaComponent>>, ctas)
          seenFlags = seenFlags or 16
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    return CallSupportData(seenFlags, id, title, description, phoneNumber, ctas)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: CallSupportData) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    val serializers = CallSupportData.childSerializers
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
      compositeEncoder.encodeStringElement(descriptor, 0, value.id)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, TextComponentSerializer,
          value.title)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.description != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, TextComponentSerializer,
          value.description)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.phoneNumber != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(),
          value.phoneNumber)
    }
    // List equality is by content, so any empty list counts as the default and is left out.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.ctas !=
        emptyList<CtaComponent>()) {
      compositeEncoder.encodeSerializableElement(descriptor, 4,
          serializers[4]!!.value as KSerializer<List<CtaComponent>>, value.ctas)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
