/*
 * Reads and writes ReferralUserPropertyItem as five optional nullable strings: image, count, text,
 * text_colour_code and property_type. The descriptor order fixes element indices 0 to 4, and
 * childSerializers, the deserialize branches and the serialize blocks must all share those
 * indices. Decoding collects values by index until the end marker, then builds the object with
 * named arguments. Encoding writes non-null values in index order and skips nulls unless defaults
 * are requested.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ReferralUserPropertyItemSerializer : GeneratedSerializer<ReferralUserPropertyItem> {
  /**
   * Declares 5 elements. Encoded keys follow the addElement order, so property_type is written
   * last.
   */
  override val descriptor: SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
              "com.fennevia.features.profile.network.response.ReferralUserPropertyItem",
              this,
              5,
          )
          .apply {
            addElement("image", isOptional = true)
            addElement("count", isOptional = true)
            addElement("text", isOptional = true)
            addElement("text_colour_code", isOptional = true)
            addElement("property_type", isOptional = true)
          }

  /**
   * Five nullable string serializers, matching the descriptor index for index.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
      )

  override fun deserialize(decoder: Decoder): ReferralUserPropertyItem {
    val dec = decoder.beginStructure(descriptor)
    var image: String? = null
    // count is kept as a string, and nothing here parses or checks it as a number.
    var count: String? = null
    var text: String? = null
    var textColourCode: String? = null
    var propertyType: String? = null
    var done = false
    while (!done) {
      // Each index the decoder returns picks one local. For example, input with keys text then
      // image fills index 2 and then index 0, with the same result as the reverse order.
      when (val idx = dec.decodeElementIndex(descriptor)) {
        0 ->
            image =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    image,
                )
        1 ->
            count =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    count,
                )
        2 ->
            text =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    text,
                )
        3 ->
            textColourCode =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    textColourCode,
                )
        4 ->
            propertyType =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    propertyType,
                )
        // DECODE_DONE exits the loop, and any other index outside 0..4 throws
        // UnknownFieldException.
        CompositeDecoder.DECODE_DONE -> done = true
        else -> throw UnknownFieldException(idx)
      }
    }
    dec.endStructure(descriptor)
    // Named arguments keep each local tied to its own property, whatever order the constructor
    // declares its parameters in.
    return ReferralUserPropertyItem(
        image = image,
        count = count,
        text = text,
        textColourCode = textColourCode,
        propertyType = propertyType,
    )
  }

  override fun serialize(
      encoder: Encoder,
      value: ReferralUserPropertyItem,
  ) {
    val enc = encoder.beginStructure(descriptor)
    // Under default Json settings a null image is left out entirely, while a non-null image is
    // written even if it is empty.
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.image != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          0,
          String.serializer(),
          value.image,
      )
    }
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.count != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          1,
          String.serializer(),
          value.count,
      )
    }
    if (enc.shouldEncodeElementDefault(descriptor, 2) || value.text != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          2,
          String.serializer(),
          value.text,
      )
    }
    if (enc.shouldEncodeElementDefault(descriptor, 3) || value.textColourCode != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          3,
          String.serializer(),
          value.textColourCode,
      )
    }
    // property_type is written last because it holds index 4.
    if (enc.shouldEncodeElementDefault(descriptor, 4) || value.propertyType != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          4,
          String.serializer(),
          value.propertyType,
      )
    }
    // Ends the structure after all five checks, whether or not any element was written.
    enc.endStructure(descriptor)
  }
}
