/*
 * A kotlinx.serialization serializer for DiscountNudge with four string elements: icon_url, text,
 * action_text and action_type. Serializing writes them in index order. Deserializing accepts them
 * in whatever order the decoder reports and records which ones arrived in a bitmask. That mask is
 * passed to the DiscountNudge constructor together with the values.
 */
package teltaza.data

import app.util.u_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer

object DiscountNudgeSerializer : GeneratedSerializer<DiscountNudge> {
  /**
   * The element names and their indexes here are the contract that serialize, deserialize and
   * childSerializers all index into; false marks each element as not optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.DiscountNudge", this, 4).apply {
    addElement("icon_url", false)
    addElement("text", false)
    addElement("action_text", false)
    addElement("action_type", false)
  }

  override fun serialize(encoder: Encoder, value: DiscountNudge) {
    val descriptor = this.descriptor
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.iconUrl)
    output.encodeStringElement(descriptor, 1, value.text)
    output.encodeStringElement(descriptor, 2, value.actionText)
    output.encodeStringElement(descriptor, 3, value.actionType)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): DiscountNudge {
    var iconUrl: String? = null
    var text: String? = null
    var actionText: String? = null
    var actionType: String? = null
    // One bit per element that was read
    var seen = 0
    val descriptor = this.descriptor
    val input = decoder.beginStructure(descriptor)
    var shouldDecode = true
    while (shouldDecode) {
      // -1 signals that no elements remain and ends the loop; an index beyond 3 is rejected by
      // throwing with that index.
      when (val elementIndex = input.decodeElementIndex(descriptor)) {
        -1 -> shouldDecode = false
        0 -> {
          iconUrl = input.decodeStringElement(descriptor, 0)
          // If only icon_url and action_type arrive, seen becomes 1 or 8 = 9.
          seen = seen or 1
        }
        1 -> {
          text = input.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          actionText = input.decodeStringElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          actionType = input.decodeStringElement(descriptor, 3)
          seen = seen or 8
        }
        else -> throw u_2(elementIndex)
      }
    }
    input.endStructure(descriptor)
    // Elements never read stay null and are passed as null, alongside the mask that shows which
    // were read.
    return DiscountNudge(iconUrl, seen, text, actionText, actionType)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // One String serializer per element, in descriptor order.
    val sameType = String.serializer()
    return arrayOf(sameType, sameType, sameType, sameType)
  }
}
