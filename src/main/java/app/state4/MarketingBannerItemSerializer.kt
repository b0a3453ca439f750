/*
 * Converts MarketingBannerItem to and from a structured format element by element, using a
 * five-element descriptor built once in init. Decoding reads elements in whatever order the
 * decoder yields them into an untyped array and records which ones arrived in a bit mask. It then
 * checks that id and media were present before building the item. Encoding always writes id and
 * media, and writes the other three only when they differ from their defaults or the format asks
 * for defaults.
 */
package app.state4

import app.navigation2.MediaComponent as BannerItem
import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer
import app.navigation2.MediaSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The descriptor, childSerializers and both directions must keep the same indexes: 0 id, 1 media,
 * 2 cta, 3 campaign_id, 4 campaign_only.
 */
public object MarketingBannerItemSerializer : GeneratedSerializer<MarketingBannerItem> {
    public override val descriptor: SerialDescriptor

    init {
      // The count of 5 must match the addElement calls below; the Boolean argument marks whether
      // an element may be absent from input.
      val serialDesc = PluginGeneratedSerialDescriptor("marketing_banner_item", this, 5)
      serialDesc.addElement("id", false)
      serialDesc.addElement("media", false)
      serialDesc.addElement("cta", true)
      serialDesc.addElement("campaign_id", true)
      serialDesc.addElement("campaign_only", true)
      descriptor = serialDesc
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
      val tmp0 = CtaSerializer.nullable
      val tmp1 = StringSerializer.nullable
      return arrayOf(StringSerializer, MediaSerializer, tmp0, tmp1, BooleanSerializer)
    }

    public override fun deserialize(decoder: Decoder): MarketingBannerItem {
      val serialDesc = descriptor

      val compositeDecoder = decoder.beginStructure(serialDesc)
      var input_array = arrayOfNulls<Any>(5)
      var isDone = false
      // Bit i is set when element i is decoded. Only bits 0, 1 and 4 are ever set, because cta and
      // campaign_id default to null, which is the same as a slot that was never filled.
      var bitMask0 = 0

      while (!isDone) {
          val index = compositeDecoder.decodeElementIndex(serialDesc)

          when (index) {
              -1 -> isDone = true
              0 -> {
                bitMask0 = bitMask0 or (1 shl index)
                input_array[index] = compositeDecoder.decodeStringElement(serialDesc, index)
              }
              1 -> {
                bitMask0 = bitMask0 or (1 shl index)
                input_array[index] = compositeDecoder.decodeSerializableElement(serialDesc, index, MediaSerializer, input_array[index] as BannerItem?)
              }
              2 -> {
                input_array[index] = compositeDecoder.decodeNullableSerializableElement(serialDesc, index, CtaSerializer, input_array[index] as CtaComponent?)
              }
              3 -> {
                input_array[index] = compositeDecoder.decodeNullableSerializableElement(serialDesc, index, StringSerializer, input_array[index] as kotlin.String?)
              }
              4 -> {
                bitMask0 = bitMask0 or (1 shl index)
                input_array[index] = compositeDecoder.decodeBooleanElement(serialDesc, index)
              }
              else -> throw UnknownFieldException(index)
          }
      }

      compositeDecoder.endStructure(serialDesc)

      // Mask 3 covers bits 0 and 1. For example, input with only media gives bitMask0 = 2, and 2
      // and 3 is 2, not 3, so a missing-field exception is raised with id absent.
      if (3 != (bitMask0 and 3)) {
        throwMissingFieldException(bitMask0, 3, serialDesc)
      }

      // Bit 16 is campaign_only. When it is unset, the item gets false instead of the null left in
      // slot 4, which would fail the Boolean cast.
      return MarketingBannerItem(input_array[0] as kotlin.String, input_array[1] as BannerItem, input_array[2] as CtaComponent?, input_array[3] as kotlin.String?, if ((bitMask0 and 16) != 0) input_array[4] as Boolean else false)
    }

    public override fun serialize(encoder: Encoder, value: MarketingBannerItem) {
      val serialDesc = descriptor
      val compositeEncoder = encoder.beginStructure(serialDesc)
      compositeEncoder.encodeStringElement(serialDesc, 0, value.id)
      compositeEncoder.encodeSerializableElement(serialDesc, 1, MediaSerializer, value.media)
      // An optional element is skipped when it equals its declared default, unless
      // shouldEncodeElementDefault asks for defaults.
      if(compositeEncoder.shouldEncodeElementDefault(serialDesc, 2) || value.cta != null) {
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 2, CtaSerializer, value.cta)
      }
      if(compositeEncoder.shouldEncodeElementDefault(serialDesc, 3) || value.campaignId != null) {
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.campaignId)
      }
      // campaign_only is written only when true, or when the format encodes defaults.
      if(compositeEncoder.shouldEncodeElementDefault(serialDesc, 4) || value.campaignOnly != false) {
        compositeEncoder.encodeBooleanElement(serialDesc, 4, value.campaignOnly)
      }
      compositeEncoder.endStructure(serialDesc)
    }
}
