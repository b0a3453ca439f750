/*
 * Converts PollingPolicy to and from a kotlinx.serialization structure with one optional element,
 * upcoming_interval_sec. Decoding falls back to 30 when the element is absent. Encoding writes the
 * value only when it differs from 30 or the format asks for defaults.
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

@OptIn(InternalSerializationApi::class)
object PollingPolicySerializer : GeneratedSerializer<PollingPolicy> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.PollingPolicy", this, 1).apply {
    addElement("upcoming_interval_sec", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

  override fun deserialize(decoder: Decoder): PollingPolicy {
    var upcomingIntervalSec: Int? = null
    var seen: Int = 0
    val input = decoder.beginStructure(descriptor)
    var readAll = true
    loopLabel@
    while (readAll) {
      // Any index other than 0 or the end marker -1 raises UnknownFieldException.
      val elementIndex = input.decodeElementIndex(descriptor)
      when (elementIndex) {
        0 -> {
          upcomingIntervalSec = input.decodeIntElement(descriptor, 0)
          seen = seen or 0b00000000_00000000_00000000_00000001
        }
        -1 -> readAll = false
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    input.endStructure(descriptor)
    // With no upcoming_interval_sec key, seen stays 0 and the value is 30; with the key set to 10,
    // the value is 10.
    return PollingPolicy(
      upcomingIntervalSec = if ((seen and 0b00000000_00000000_00000000_00000001) == 0) 30 else upcomingIntervalSec!!
    )
  }

  override fun serialize(encoder: Encoder, value: PollingPolicy) {
    val output = encoder.beginStructure(descriptor)
    // A value of 30 is left out of the output by default and decodes back to 30.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.upcomingIntervalSec != 30) {
      output.encodeIntElement(descriptor, 0, value.upcomingIntervalSec)
    }
    output.endStructure(descriptor)
  }
}
