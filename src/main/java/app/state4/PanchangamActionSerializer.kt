/*
 * Reads and writes a SpecialItem under an eight-element descriptor in which every element is
 * marked optional, so decoding never throws for an absent key. Decoded values land in an untyped
 * array indexed like the descriptor. A bit mask records only label and cornerRadius, the two
 * elements whose defaults are not null. Encoding mirrors that: each element is written only when
 * it differs from its default or the format asks for defaults. The file-level suppression silences
 * visibility errors for the internal serializer objects imported below.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.state4

import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Element order is label, title, subTitle, icon_url, cta, titleColor, bgColor, cornerRadius. The
 * descriptor, childSerializers, the decode branches and the encode calls all depend on that order.
 */
public object PanchangamActionSerializer : GeneratedSerializer<SpecialItem> {
    public override val descriptor: SerialDescriptor

    init {
      // This string is the serial name formats see for the type; it is independent of the Kotlin
      // class name SpecialItem.
      val serialDesc = PluginGeneratedSerialDescriptor("com.fennevia.features.bhakti.widgets.PanchangamAction", this, 8)
      serialDesc.addElement("label", true)
      serialDesc.addElement("title", true)
      serialDesc.addElement("subTitle", true)
      serialDesc.addElement("icon_url", true)
      serialDesc.addElement("cta", true)
      serialDesc.addElement("titleColor", true)
      serialDesc.addElement("bgColor", true)
      serialDesc.addElement("cornerRadius", true)
      descriptor = serialDesc
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
      // One nullable String serializer is shared by the five nullable String elements at indexes
      // 1, 2, 3, 5 and 6; label at index 0 uses the non-null one.
      val tmp0 = StringSerializer.nullable
      val tmp1 = CtaSerializer.nullable
      val tmp2 = IntSerializer.nullable
      return arrayOf(StringSerializer, tmp0, tmp0, tmp0, tmp1, tmp0, tmp0, tmp2)
    }

    public override fun deserialize(decoder: Decoder): SpecialItem {
      val serialDesc = descriptor

      val compositeDecoder = decoder.beginStructure(serialDesc)
      var input_array = arrayOfNulls<Any>(8)
      var isDone = false
      // Only bit 0 (label, value 1) and bit 7 (cornerRadius, value 128) are ever set. For example,
      // input holding only title leaves bitMask0 at 0, so label becomes "" and cornerRadius 0.
      var bitMask0 = 0

      while (!isDone) {
          val index = compositeDecoder.decodeElementIndex(serialDesc)

          when (index) {
              -1 -> isDone = true
              0 -> {
                input_array[index] = compositeDecoder.decodeStringElement(serialDesc, index)
                bitMask0 = bitMask0 or (1 shl index)
              }
              1 -> {
                input_array[index] = compositeDecoder.decodeNullableSerializableElement(serialDesc, index, StringSerializer, input_array[index] as kotlin.String?)
              }
              2 -> {
                input_array[index] = compositeDecoder.decodeNullableSerializableElement(serialDesc, index, StringSerializer, input_array[index] as kotlin.String?)
              }
              3 -> {
                input_array[index] = compositeDecoder.decodeNullableSerializableElement(serialDesc, index, StringSerializer, input_array[index] as kotlin.String?)
              }
              4 -> {
                input_array[index] = compositeDecoder.decodeNullableSerializableElement(serialDesc, index, CtaSerializer, input_array[index] as CtaComponent?)
              }
              5 -> {
                input_array[index] = compositeDecoder.decodeNullableSerializableElement(serialDesc, index, StringSerializer, input_array[index] as kotlin.String?)
              }
              6 -> {
                input_array[index] = compositeDecoder.decodeNullableSerializableElement(serialDesc, index, StringSerializer, input_array[index] as kotlin.String?)
              }
              7 -> {
                // cornerRadius is decoded as nullable, so an explicit null in input yields null,
                // while an absent key yields 0.
                input_array[index] = compositeDecoder.decodeNullableSerializableElement(serialDesc, index, IntSerializer, input_array[index] as kotlin.Int?)
                bitMask0 = bitMask0 or (1 shl index)
              }
              else -> throw UnknownFieldException(index)
          }
      }

      compositeDecoder.endStructure(serialDesc)

      // Absent label and cornerRadius fall back to the class defaults
      return SpecialItem(if ((bitMask0 and 1) != 0) input_array[0] as kotlin.String else "", input_array[1] as kotlin.String?, input_array[2] as kotlin.String?, input_array[3] as kotlin.String?, input_array[4] as CtaComponent?, input_array[5] as kotlin.String?, input_array[6] as kotlin.String?, if ((bitMask0 and 128) != 0) input_array[7] as kotlin.Int? else 0)
    }

    public override fun serialize(encoder: Encoder, value: SpecialItem) {
      val serialDesc = descriptor
      val compositeEncoder = encoder.beginStructure(serialDesc)
      // label is skipped when empty, matching the empty-string fallback used when decoding.
      if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || value.label != "") {
        compositeEncoder.encodeStringElement(serialDesc, 0, value.label)
      }
      if(compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || value.title != null) {
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.title)
      }
      if(compositeEncoder.shouldEncodeElementDefault(serialDesc, 2) || value.subTitle != null) {
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, value.subTitle)
      }
      if(compositeEncoder.shouldEncodeElementDefault(serialDesc, 3) || value.iconUrl != null) {
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.iconUrl)
      }
      if(compositeEncoder.shouldEncodeElementDefault(serialDesc, 4) || value.cta != null) {
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 4, CtaSerializer, value.cta)
      }
      if(compositeEncoder.shouldEncodeElementDefault(serialDesc, 5) || value.titleColor != null) {
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, value.titleColor)
      }
      if(compositeEncoder.shouldEncodeElementDefault(serialDesc, 6) || value.bgColor != null) {
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 6, StringSerializer, value.bgColor)
      }
      // The check is against 0, so a null cornerRadius is still written as an explicit null, and
      // decoding it gives null back rather than 0.
      if(compositeEncoder.shouldEncodeElementDefault(serialDesc, 7) || value.cornerRadius != 0) {
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 7, IntSerializer, value.cornerRadius)
      }
      compositeEncoder.endStructure(serialDesc)
    }
}
