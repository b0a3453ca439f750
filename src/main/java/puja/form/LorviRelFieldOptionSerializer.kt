/*
 * Converts LorviRelFieldOption to and from kotlinx.serialization formats using a five-element
 * descriptor in which label and value are required. Decoding collects elements in whatever order
 * the format gives, then checks the required pair. Encoding writes optional elements only when
 * they are non-null or defaults are requested. LorviRelFieldDef reaches this serializer through
 * the list serializer stored in its companion.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.form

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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The keys are label, value, flag, dial_code and phone_length, at indexes 0 to 4, which must match
 * the order of childSerializers and the decode branches.
 */
@OptIn(InternalSerializationApi::class)
object LorviRelFieldOptionSerializer :
  GeneratedSerializer<LorviRelFieldOption> { override val descriptor: SerialDescriptor =
  PluginGeneratedSerialDescriptor("com.fennevia.common.puja.form.LorviRelFieldOption", this, 5).apply{ addElement("label", false);
      addElement("value", false); addElement("flag", true); addElement("dial_code", true); addElement("phone_length", true) }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(),
      String.serializer().nullable, String.serializer().nullable,
      Int.serializer().nullable)

  /**
   * flag, dialCode and phoneLength start at null, so they stay null when their keys are absent.
   */
  override fun deserialize(decoder: Decoder): LorviRelFieldOption {
    val input = decoder.beginStructure(descriptor); var label: String? = null; var value: String? = null
    var flag: String? = null; var dialCode: String? = null; var phoneLength: Int? = null

    while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        0 -> label = input.decodeStringElement(descriptor, 0)
        1 -> value = input.decodeStringElement(descriptor, 1)
        2 -> flag = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), flag)
        3 -> dialCode = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), dialCode)
        4 -> phoneLength = input.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), phoneLength)
        -1 -> break
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // label and value are required
    if (label == null || value == null) {
      // Bit 0 stands for label and bit 1 for value. For example, input with only value gives mask
      // 2, which reports label as missing against the required mask 3.
      throwMissingFieldException((if (label != null) 1 else 0) or (if (value != null) 2 else 0), 3, descriptor)
    }
    // The !! operators cannot fail, because the check above throws whenever either value is null.
    return LorviRelFieldOption(label=label!!, value=value!!, flag=flag, dialCode=dialCode, phoneLength=phoneLength)
  }

  override fun serialize(encoder: Encoder, value: LorviRelFieldOption) {
    val output = encoder.beginStructure(descriptor)
    // label and value are always written because they have no default.
    output.encodeStringElement(descriptor, 0, value.label); output.encodeStringElement(descriptor, 1, value.value)
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.flag != null)
      output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.flag)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.dialCode != null)
      output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.dialCode)
    // phoneLength is written only when it is non-null, unless the format asks for defaults, in
    // which case a null is written too.
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.phoneLength != null)
      output.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.phoneLength)
    output.endStructure(descriptor)
  }
}
