/*
 * Converts LorsanixDetail between the serial names end_time and name and its endTime and name
 * properties. deserialize collects whichever of the two keys appear, marks each one in a bit mask,
 * and hands the mask and the values to a LorsanixDetail constructor. serialize writes each string
 * unless it is empty and the format does not ask for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for LorsanixDetail with end_time at index 0 and name at index 1, both optional.
 */
@OptIn(InternalSerializationApi::class)
public object LorsanixDetailSerializer : GeneratedSerializer<LorsanixDetail> {
  /**
   * The serial name end_time differs from the property endTime, so renaming the string here
   * changes the key that formats read and write.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.LorsanixDetail", this, 2).apply {
    addElement("end_time", isOptional = true)
    addElement("name", isOptional = true)
  }

  /**
   * Both elements are plain strings, so one serializer fills both slots in index order.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf(stringSerializer, stringSerializer)
  }

  public override fun deserialize(decoder: Decoder): LorsanixDetail {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Bit n of seen1 marks that element n was present in the input.
    var seen1 = 0
    var isReading = true
    var endTime: String? = null
    var name: String? = null
    while (isReading) {
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        -1 -> isReading = false
        0 -> {
          endTime = compositeDecoder.decodeStringElement(descriptor, index=0)
          seen1 = seen1 or 1
        }
        1 -> {
          name = compositeDecoder.decodeStringElement(descriptor, index=1)
          seen1 = seen1 or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Example: input with only name gives seen1 = 2 and leaves endTime null, and the clear lowest
    // bit is the only record that end_time was missing.
    return LorsanixDetail(seen1, endTime, name)
  }

  public override fun serialize(encoder: Encoder, `value`: LorsanixDetail) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // An empty string counts as the default and is left out unless the format asks for defaults;
    // the same rule applies to name below.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, index=0) || value.endTime != "") {
      compositeEncoder.encodeStringElement(descriptor, index=0, value=value.endTime)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, index=1) || value.name != "") {
      compositeEncoder.encodeStringElement(descriptor, index=1, value=value.name)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
