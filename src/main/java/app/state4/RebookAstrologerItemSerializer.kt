/*
 * Reads and writes a RebookAstrologerWidget under an eight-element descriptor in which every
 * element is optional, so no key is required and no missing-field check runs. Decoding collects
 * each element into an untyped array slot and sets a bit for every element whose default is not
 * null. The final constructor call then picks either the decoded value or the default for each
 * bit. The map serializer for event_params comes from RebookAstrologerWidget.serializers, and both
 * directions read it from there.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.state4

import app.components.RebookAstrologerPayload
import app.components.RebookAstrologerPayloadSerializer
import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Element indexes are 0 payload, 1 cta, 2 width_percent, 3 id, 4 event_params, 5 top_margin, 6
 * visible and 7 has_gutter; every list and branch below follows that order.
 */
public object RebookAstrologerItemSerializer : GeneratedSerializer<RebookAstrologerWidget> {
    public override val descriptor: SerialDescriptor

    init {
      val serialDesc = PluginGeneratedSerialDescriptor("rebook_astrologer", this, 8)
      // Passing true for every element marks each one as optional in input.
      serialDesc.addElement("payload", true)
      serialDesc.addElement("cta", true)
      serialDesc.addElement("width_percent", true)
      serialDesc.addElement("id", true)
      serialDesc.addElement("event_params", true)
      serialDesc.addElement("top_margin", true)
      serialDesc.addElement("visible", true)
      serialDesc.addElement("has_gutter", true)
      descriptor = serialDesc
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
      // Entry 4 is read through .value and cast to a String-to-String map serializer, then wrapped
      // as nullable because event_params may be null.
      val tmp0 = RebookAstrologerWidget.serializers[4]
      val tmp1 = CtaSerializer.nullable
      val tmp2 = StringSerializer.nullable
      val tmp3 = (tmp0.value as KSerializer<Map<String, String>>).nullable
      // payload, width_percent, top_margin, visible and has_gutter use non-null serializers; their
      // absence is covered by defaults, not by null.
      return arrayOf(RebookAstrologerPayloadSerializer, tmp1, IntSerializer, tmp2, tmp3, IntSerializer, BooleanSerializer, BooleanSerializer)
    }

    public override fun deserialize(decoder: Decoder): RebookAstrologerWidget {
      val serialDesc = descriptor

      val compositeDecoder = decoder.beginStructure(serialDesc)
      var input_array = arrayOfNulls<Any>(8)
      var isDone = false
      // Fetched once before the loop so the event_params branch reuses it on every pass.
      val _childSerializers = RebookAstrologerWidget.serializers
      // Bits tracked are 1 payload, 4 width_percent, 32 top_margin, 64 visible and 128 has_gutter.
      // For example, input holding only visible: false gives bitMask0 = 64, so the widget gets a
      // default payload, width 100, top margin 0, visible false and no gutter.
      var bitMask0 = 0

      while (!isDone) {
          val index = compositeDecoder.decodeElementIndex(serialDesc)

          when (index) {
              -1 -> isDone = true
              0 -> {
                input_array[index] = compositeDecoder.decodeSerializableElement(serialDesc, index, RebookAstrologerPayloadSerializer, input_array[index] as RebookAstrologerPayload?)
                bitMask0 = bitMask0 or (1 shl index)
              }
              1 -> {
                input_array[index] = compositeDecoder.decodeNullableSerializableElement(serialDesc, index, CtaSerializer, input_array[index] as CtaComponent?)
              }
              2 -> {
                input_array[index] = compositeDecoder.decodeIntElement(serialDesc, index)
                bitMask0 = bitMask0 or (1 shl index)
              }
              3 -> {
                input_array[index] = compositeDecoder.decodeNullableSerializableElement(serialDesc, index, StringSerializer, input_array[index] as kotlin.String?)
              }
              4 -> {
                // decodeNullableSerializableElement handles an explicit null itself, so the map
                // serializer only ever sees a real map.
                input_array[index] = compositeDecoder.decodeNullableSerializableElement(serialDesc, index, _childSerializers[index].value as DeserializationStrategy<Map<String, String>?>, input_array[index] as Map<String, String>?)
              }
              5 -> {
                input_array[index] = compositeDecoder.decodeIntElement(serialDesc, index)
                bitMask0 = bitMask0 or (1 shl index)
              }
              6 -> {
                input_array[index] = compositeDecoder.decodeBooleanElement(serialDesc, index)
                bitMask0 = bitMask0 or (1 shl index)
              }
              7 -> {
                input_array[index] = compositeDecoder.decodeBooleanElement(serialDesc, index)
                bitMask0 = bitMask0 or (1 shl index)
              }
              else -> throw UnknownFieldException(index)
          }
      }

      compositeDecoder.endStructure(serialDesc)

      // Absent optional elements fall back to the class defaults
      return RebookAstrologerWidget(
          if ((bitMask0 and 1) != 0) input_array[0] as RebookAstrologerPayload else RebookAstrologerPayload(),
          input_array[1] as CtaComponent?,
          if ((bitMask0 and 4) != 0) input_array[2] as Int else 100,
          input_array[3] as kotlin.String?,
          input_array[4] as Map<String, String>?,
          if ((bitMask0 and 32) != 0) input_array[5] as Int else 0,
          if ((bitMask0 and 64) != 0) input_array[6] as Boolean else true,
          if ((bitMask0 and 128) != 0) input_array[7] as Boolean else false)
    }

    public override fun serialize(encoder: Encoder, value: RebookAstrologerWidget) {
      val serialDesc = descriptor
      val compositeEncoder = encoder.beginStructure(serialDesc)
      val _childSerializers = RebookAstrologerWidget.serializers
      // payload counts as default when it equals a freshly built RebookAstrologerPayload(), and it
      // is omitted in that case.
      if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || value.payload != RebookAstrologerPayload()) {
        compositeEncoder.encodeSerializableElement(serialDesc, 0, RebookAstrologerPayloadSerializer, value.payload)
      }
      if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || value.cta != null) {
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 1, CtaSerializer, value.cta)
      }
      // width_percent defaults to 100, so a widget at 100 percent omits the key.
      if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 2) || value.widthPercent != 100) {
        compositeEncoder.encodeIntElement(serialDesc, 2, value.widthPercent)
      }
      if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 3) || value.widgetId != null) {
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.widgetId)
      }
      if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 4) || value.eventParams != null) {
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 4, _childSerializers[4].value as SerializationStrategy<Map<String, String>>, value.eventParams)
      }
      if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 5) || value.topMargin != 0) {
        compositeEncoder.encodeIntElement(serialDesc, 5, value.topMargin)
      }
      // visible defaults to true, so it is written only when false; has_gutter below is the
      // reverse and is written only when true.
      if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 6) || !value.visible) {
        compositeEncoder.encodeBooleanElement(serialDesc, 6, value.visible)
      }
      if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 7) || value.hasGutter != false) {
        compositeEncoder.encodeBooleanElement(serialDesc, 7, value.hasGutter)
      }
      compositeEncoder.endStructure(serialDesc)
    }
}
