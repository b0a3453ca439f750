/*
 * Converts SpecialEventCtaPayload, which has a single url element, to and from
 * kotlinx.serialization formats. deserialize reads url whenever the key appears and builds the
 * payload from that value alone, using an empty string when the key is missing. serialize writes
 * url unless it is empty and the format does not ask for defaults. As a result, an empty url may
 * be left out on write and still come back as empty on read.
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
public object SpecialEventCtaPayloadSerializer : GeneratedSerializer<SpecialEventCtaPayload> {
  /**
   * Declares the one optional element url at index 0, the index that both deserialize and
   * serialize use.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.SpecialEventCtaPayload",
      this, 1).apply {
    addElement("url", isOptional = true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf(stringSerializer)
  }

  /**
   * Any element index other than 0 or the -1 end signal stops decoding with UnknownFieldException.
   */
  public override fun deserialize(decoder: Decoder): SpecialEventCtaPayload {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Bit n of seen1 marks that element n was present in the input.
    var seen1 = 0
    var isReading = true
    var url: String? = null
    while (isReading) {
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        -1 -> isReading = false
        0 -> {
          url = compositeDecoder.decodeStringElement(descriptor, index=0)
          seen1 = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // An absent url takes the empty default, the same value serialize treats as default.
    return SpecialEventCtaPayload(url ?: "")
  }

  public override fun serialize(encoder: Encoder, `value`: SpecialEventCtaPayload) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // An empty url is skipped unless defaults are requested, and it reads back as empty through
    // the fallback in deserialize.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, index=0) || value.url != "") {
      compositeEncoder.encodeStringElement(descriptor, index=0, value=value.url)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
