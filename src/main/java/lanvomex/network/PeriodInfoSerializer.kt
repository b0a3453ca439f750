/*
 * Maps PeriodInfo to an object of five nullable string keys, name, start_date, end_date, duration
 * and significance, at indices 0 to 4. Each field has two distinct empty states: a missing key
 * decodes to "", while an explicit null decodes to null. Deserialize tracks present keys in a bit
 * mask to tell these apart, and serialize omits only fields equal to "", so a null is written out
 * as null and survives a round trip.
 */
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object PeriodInfoSerializer : GeneratedSerializer<PeriodInfo> {
  public override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.fennevia.features.lanvomex.network.PeriodInfo") {
        element("name", String.serializer().nullable.descriptor, isOptional = true)
        element("start_date", String.serializer().nullable.descriptor, isOptional = true)
        element("end_date", String.serializer().nullable.descriptor, isOptional = true)
        element("duration", String.serializer().nullable.descriptor, isOptional = true)
        element("significance", String.serializer().nullable.descriptor, isOptional = true)
      }

  /**
   * One String serializer is wrapped as nullable five times, one entry per element index, matching
   * the descriptor order.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val serialMarker: KSerializer<String> = String.serializer()
    return arrayOf(
        serialMarker.nullable,
        serialMarker.nullable,
        serialMarker.nullable,
        serialMarker.nullable,
        serialMarker.nullable)
  }

  public override fun deserialize(decoder: Decoder): PeriodInfo {
    val decInput: CompositeDecoder = decoder.beginStructure(descriptor)
    // Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark name, start_date, end_date, duration and significance;
    // the locals start null, so the mask, not the local, says whether a key was present.
    var seen1: Int = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null

    loop@ while (true) {
      when (val index = decInput.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // The nullable decode accepts a null value as null instead of failing, which is what
          // lets an explicit null reach the result.
          local0 = decInput.decodeNullableSerializableElement(descriptor, 0,
              String.serializer(), local0)
          seen1 = seen1 or 0x1
        }
        1 -> {
          local1 = decInput.decodeNullableSerializableElement(descriptor, 1,
              String.serializer(), local1)
          seen1 = seen1 or 0x2
        }
        2 -> {
          local2 = decInput.decodeNullableSerializableElement(descriptor, 2,
              String.serializer(), local2)
          seen1 = seen1 or 0x4
        }
        3 -> {
          local3 = decInput.decodeNullableSerializableElement(descriptor, 3,
              String.serializer(), local3)
          seen1 = seen1 or 0x8
        }
        4 -> {
          local4 = decInput.decodeNullableSerializableElement(descriptor, 4,
              String.serializer(), local4)
          seen1 = seen1 or 0x10
        }
        else -> throw SerializationException("Unknown element index $index")
      }
    }
    decInput.endStructure(descriptor)
    // Example: input {"name": null, "duration": "3 days"} sets seen1 = 0x9, giving name null,
    // duration "3 days" and "" for the other three fields.
    return PeriodInfo(name = when (seen1 and 0x1) { 0x0 -> "" else -> local0 },
        startDate = when (seen1 and 0x2) { 0x0 -> "" else -> local1 },
        endDate = when (seen1 and 0x4) { 0x0 -> "" else -> local2 },
        duration = when (seen1 and 0x8) { 0x0 -> "" else -> local3 },
        significance = when (seen1 and 0x10) { 0x0 -> "" else -> local4 })
  }

  public override fun serialize(encoder: Encoder, `value`: PeriodInfo) {
    val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)

    // Because the check is against "" rather than null, a null name is encoded as an explicit null
    // even when defaults are skipped, while an empty name is dropped and restored as "" on decode.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.name != "")
      compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(),
          value.name)

    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.startDate != "")
      compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(),
          value.startDate)

    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.endDate != "")
      compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(),
          value.endDate)

    if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.duration != "")
      compositeOutput.encodeNullableSerializableElement(descriptor, 3, String.serializer(),
          value.duration)

    if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.significance != "")
      compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(),
          value.significance)
    compositeOutput.endStructure(descriptor)
  }
}
