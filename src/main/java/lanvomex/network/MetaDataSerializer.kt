/*
 * Converts MetaData, whose only element is share_text, to and from kotlinx.serialization formats.
 * deserialize reads the string if the key appears, records its presence in a one-bit mask, and
 * passes the mask and the value to a MetaData constructor. serialize writes the string unless it
 * is empty and the format does not ask for defaults.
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

@OptIn(InternalSerializationApi::class)
public object MetaDataSerializer : GeneratedSerializer<MetaData> {
  /**
   * The serial name share_text maps to the shareText property, and its position makes it element
   * index 0 in both methods.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.MetaData", this, 1).apply {
    addElement("share_text", isOptional = true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf(stringSerializer)
  }

  /**
   * With a single element, the loop ends either at the decoder's -1 signal or on an
   * UnknownFieldException for any other index.
   */
  public override fun deserialize(decoder: Decoder): MetaData {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Bit n of seen1 marks that element n was present in the input.
    var seen1 = 0
    var isReading = true
    var shareText: String? = null
    while (isReading) {
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        -1 -> isReading = false
        0 -> {
          shareText = compositeDecoder.decodeStringElement(descriptor,
              index=0)
          // With only one element, assigning 1 sets the same mask that or-ing in the lowest bit
          // would, even if the key repeats.
          seen1 = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // seen1 is 0 when share_text never appeared and 1 otherwise, and shareText is still null in
    // the first case.
    return MetaData(seen1, shareText)
  }

  public override fun serialize(encoder: Encoder, `value`: MetaData) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // An empty shareText is left out unless defaults are requested.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, index=0) || value.shareText != "")
        {
      compositeEncoder.encodeStringElement(descriptor, index=0, value=value.shareText)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
