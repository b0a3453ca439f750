/*
 * Converts MembershipStatusRowV0 to and from a structure of two string keys, label and value, both
 * marked required. deserialize collects whichever keys arrive, tracks them in a bitmask and hands
 * that mask to the constructor. serialize always writes both keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package paywall.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object MembershipStatusRowV0Serializer : GeneratedSerializer<MembershipStatusRowV0> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.MembershipStatusRowV0", this, 2).apply {
            // false marks the key required, so there is no default to skip when encoding.
            addElement("label", false)
            addElement("value", false)
        }

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): MembershipStatusRowV0 {
      val desc = descriptor
      var input = decoder.beginStructure(desc)
      var label: String? = null
      var value: String? = null
      // Bit 0 is label and bit 1 is value. Input with only label ends with seen = 1 and value
      // still null.
      var seen = 0
      var decoding = true
      while (decoding) {
        val index = input.decodeElementIndex(desc)
        when(index) {
        -1 -> {
          decoding = false
        }
        0 -> {
          label = input.decodeStringElement(desc, 0)
          seen = seen or 1
        }
        1 -> {
          value = input.decodeStringElement(desc, 1)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(index)
        }
      }
      input.endStructure(desc)
      // The mask is passed unchanged, so a missing key reaches the constructor as a clear bit, not
      // as an exception raised here.
      var result = MembershipStatusRowV0(seen, label, value)
      return result
    }

    override fun serialize(encoder: Encoder, value: MembershipStatusRowV0) {
      val desc = descriptor
      var output = encoder.beginStructure(desc)
      // Both elements are written unconditionally and in index order, because neither has a
      // default.
      output.encodeStringElement(desc, 0, value.label)
      output.encodeStringElement(desc, 1, value.value)
      output.endStructure(desc)
    }
}
