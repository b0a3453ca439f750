/*
 * Writes and reads FilterItemV0 as a structure of five optional, nullable string keys: god_name,
 * state, god_id, subscription_store_id and one_time_store_id. The descriptor fixes each key's
 * index from 0 to 4. childSerializers, serialize and deserialize all address fields by those same
 * indices, so all four must keep the same order. On write, a null field is left out unless the
 * format asks for defaults. On read, any key that is absent from the input stays null.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FilterItemSerializer : GeneratedSerializer<FilterItemV0> {
  /**
   * Each addElement passes true to mark its key optional, so input that lacks the key still
   * decodes.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.FilterItemV0", this, 5).apply {
    addElement("god_name", true)
    addElement("state", true)
    addElement("god_id", true)
    addElement("subscription_store_id", true)
    addElement("one_time_store_id", true)
  }

  /**
   * Returns one nullable string serializer per element, in descriptor order. The plugin-generated
   * descriptor takes its element descriptors from this array.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf(
      (stringSerializer).nullable,
      (stringSerializer).nullable,
      (stringSerializer).nullable,
      (stringSerializer).nullable,
      (stringSerializer).nullable,
    )
  }

  override fun serialize(encoder: Encoder, value: FilterItemV0) {
    val desc = descriptor
    encoder.beginStructure(desc).apply {
      val stringSerializer = String.serializer()
      // shouldEncodeElementDefault is true when the format is set to write defaults. Otherwise a
      // null godName, and likewise each field below, produces no key at all.
      if (shouldEncodeElementDefault(desc, 0) || value.godName != null) encodeNullableSerializableElement(desc, 0, stringSerializer, value.godName)
      if (shouldEncodeElementDefault(desc, 1) || value.state != null) encodeNullableSerializableElement(desc, 1, stringSerializer, value.state)
      if (shouldEncodeElementDefault(desc, 2) || value.godId != null) encodeNullableSerializableElement(desc, 2, stringSerializer, value.godId)
      if (shouldEncodeElementDefault(desc, 3) || value.subscriptionStoreId != null) encodeNullableSerializableElement(desc, 3, stringSerializer, value.subscriptionStoreId)
      if (shouldEncodeElementDefault(desc, 4) || value.oneTimeStoreId != null) encodeNullableSerializableElement(desc, 4, stringSerializer, value.oneTimeStoreId)
      endStructure(desc)
    }
  }

  override fun deserialize(decoder: Decoder): FilterItemV0 {
    val desc = descriptor
    val dec = decoder.beginStructure(desc)
    var bitMask0 = 0
    var godName: String? = null
    var state: String? = null
    var godId: String? = null
    var subscriptionStoreId: String? = null
    var oneTimeStoreId: String? = null
    val stringSerializer = String.serializer()
    var fieldsRead = true
    while (fieldsRead) {
      // decodeElementIndex yields the index of the next key present in the input, in input order,
      // or DECODE_DONE at the end. Any other value, such as the decoder's unknown-name code,
      // raises UnknownFieldException.
      when (val idx = dec.decodeElementIndex(desc)) {
        0 -> {
          // The current value is passed as the previous value. For a plain string a repeated key
          // simply replaces it, so the last occurrence wins.
          godName = dec.decodeNullableSerializableElement(desc, 0, stringSerializer, godName)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          state = dec.decodeNullableSerializableElement(desc, 1, stringSerializer, state)
          bitMask0 = bitMask0 or 0x2
        }
        2 -> {
          godId = dec.decodeNullableSerializableElement(desc, 2, stringSerializer, godId)
          bitMask0 = bitMask0 or 0x4
        }
        3 -> {
          subscriptionStoreId = dec.decodeNullableSerializableElement(desc, 3, stringSerializer, subscriptionStoreId)
          bitMask0 = bitMask0 or 0x8
        }
        4 -> {
          oneTimeStoreId = dec.decodeNullableSerializableElement(desc, 4, stringSerializer, oneTimeStoreId)
          bitMask0 = bitMask0 or 0x10
        }
        DECODE_DONE -> fieldsRead = false
        else -> throw UnknownFieldException(idx)
      }
    }
    // endStructure must follow the loop so the decoder closes the structure before the caller
    // reads on.
    dec.endStructure(desc)
    return FilterItemV0(godName, state, godId, subscriptionStoreId, oneTimeStoreId)
  }
}
