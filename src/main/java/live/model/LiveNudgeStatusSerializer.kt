/*
 * Converts LiveNudgeStatus to and from a four-element structure of id, state, status_text and
 * order_id, each marked optional. deserialize reads elements in whatever order the decoder yields
 * them and sets one seenFlags bit per index. It passes the bits to the LiveNudgeStatus
 * constructor, which keeps the values that were read and resets the rest to their defaults.
 * serialize writes each element guarded by shouldEncodeElementDefault or by a comparison against
 * that field's default.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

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
object LiveNudgeStatusSerializer : GeneratedSerializer<LiveNudgeStatus> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.fennevia.features.live.model.LiveNudgeStatus", this, 4).apply {
    addElement("id", true)
    addElement("state", true)
    addElement("status_text", true)
    addElement("order_id", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(String.serializer(), String.serializer().nullable, String.serializer().nullable,
        String.serializer())

  override fun deserialize(decoder: Decoder): LiveNudgeStatus {
    val compositeDecoder = decoder.beginStructure(descriptor)
    // With input holding only order_id, seenFlags ends as 8, so id comes back as an empty string
    // and state and statusText come back as null.
    var seenFlags: Int = 0
    var id: String = ""
    var state: String? = null
    var statusText: String? = null
    var orderId: String = ""
    var shouldContinue: Boolean = true
    while (shouldContinue) {
      when (val index: Int = compositeDecoder.decodeElementIndex(descriptor)) {
        -1 -> shouldContinue = false
        0 -> {
          id = compositeDecoder.decodeStringElement(descriptor, 0)
          seenFlags = seenFlags or 1
        }
        1 -> {
          state = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
              String.serializer(), state)
          seenFlags = seenFlags or 2
        }
        2 -> {
          statusText = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
              String.serializer(), statusText)
          seenFlags = seenFlags or 4
        }
        3 -> {
          // order_id is non-nullable, so it is read with decodeStringElement rather than a
          // nullable element decoder.
          orderId = compositeDecoder.decodeStringElement(descriptor, 3)
          seenFlags = seenFlags or 8
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The LiveNudgeStatus constructor takes id before seenFlags, unlike the other models, so the
    // argument order here must stay as written.
    return LiveNudgeStatus(id, seenFlags, state, statusText, orderId)
  }

  override fun serialize(encoder: Encoder, value: LiveNudgeStatus) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    if (compositeEncoder.shouldEncodeElementDefault(descriptor) || value.id != "") {
      compositeEncoder.encodeStringElement(descriptor, 0, value.id)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor) || value.state != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(),
          value.state)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor) || value.statusText != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(),
          value.statusText)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor) || value.orderId != "") {
      compositeEncoder.encodeStringElement(descriptor, 3, value.orderId)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
