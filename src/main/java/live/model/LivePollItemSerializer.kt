/*
 * Converts LivePollItem to and from a kotlinx.serialization structure; its token and order_id
 * elements have no defaults. Deserialize reads the elements in any order and records each one in a
 * bit mask. After endStructure it rejects the input if either element is missing. Serialize always
 * writes both.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LivePollItemSerializer : GeneratedSerializer<LivePollItem> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.LivePollItem", this, 2).apply {
    // Passing false marks the element as required, which matches the missing-field check in
    // deserialize; the second element is flagged the same way.
    addElement("token", false)
    addElement("order_id", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer())

  override fun deserialize(decoder: Decoder): LivePollItem {
    var token: Int? = null
    var orderId: String? = null
    var seen: Int = 0
    val input = decoder.beginStructure(descriptor)
    var readAll = true
    loopLabel@
    while (readAll) {
      val elementIndex = input.decodeElementIndex(descriptor)
      when (elementIndex) {
        0 -> {
          token = input.decodeIntElement(descriptor, 0)
          seen = seen or 0b00000000_00000000_00000000_00000001
        }
        1 -> {
          orderId = input.decodeStringElement(descriptor, 1)
          seen = seen or 0b00000000_00000000_00000000_00000010
        }
        -1 -> readAll = false
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    input.endStructure(descriptor)
    // Both fields are required.
    if ((seen and 0b00000000_00000000_00000000_00000011) != 0b00000000_00000000_00000000_00000011) {
      // The exception names the absent elements from the two masks. With only token read, seen is
      // 0b01 against the mask 0b11, so order_id is reported missing.
      throwMissingFieldException(seen, 0b00000000_00000000_00000000_00000011, descriptor)
    }
    // Both !! hold because the check above passed, so each variable was assigned.
    return LivePollItem(
      token = token!!,
      orderId = orderId!!
    )
  }

  override fun serialize(encoder: Encoder, value: LivePollItem) {
    val output = encoder.beginStructure(descriptor)
    // There is no default comparison here, so every encoded item carries both fields.
    output.encodeIntElement(descriptor, 0, value.token)
    output.encodeStringElement(descriptor, 1, value.orderId)
    output.endStructure(descriptor)
  }
}
