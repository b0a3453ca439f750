/*
 * Converts StatusWidget to and from the eleven-element "status_post" structure with
 * kotlinx.serialization. The descriptor fixes the element names and indices, and childSerializers
 * lists one serializer per index. deserialize reads elements in any order the format supplies
 * them, notes in a bitmask which ones appeared, and passes that mask to the StatusWidget
 * constructor together with the values. serialize always writes bg_image. It writes every other
 * element only when the value differs from a fixed comparison value, or when the format asks for
 * defaults.
 */
package app.status

import app.navigation2.Media
import app.navigation2.MediaSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StatusPostSerializer : GeneratedSerializer<StatusWidget> {

  /**
   * Element order fixes the indices 0 to 10 used by childSerializers, deserialize and serialize
   * alike; only bg_image is marked as required, and the other ten are marked optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("status_post", this, 11).apply {
    addElement("bg_image", false)
    addElement("quote", true)
    addElement("view_count", true)
    addElement("share_count", true)
    addElement("share_text", true)
    addElement("width_percent", true)
    addElement("id", true)
    addElement("event_params", true)
    addElement("top_margin", true)
    addElement("visible", true)
    addElement("has_gutter", true)
  }

  /**
   * The entries must stay in descriptor index order; the lazily built entry at index 7 is read
   * through value each time it is needed.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    MediaSerializer,
    String.serializer().nullable,
    String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
    Int.serializer(),
    String.serializer().nullable,
    // the event params serializer is built lazily by the model
    (StatusWidget.childSerializers[7].value as KSerializer<Map<String, String>>).nullable,
    Int.serializer(),
    Boolean.serializer(),
    Boolean.serializer(),
  )

  override fun deserialize(decoder: Decoder): StatusWidget {
    val desc: SerialDescriptor = descriptor
    val composite: CompositeDecoder = decoder.beginStructure(desc)

    // Bit i is set when element i is read; input holding only bg_image and quote gives 0x3. The
    // mask is passed on as the first constructor argument.
    var bits: Int = 0
    var bgImage: Media? = null
    var quote: String? = null
    var viewCount: String? = null
    var shareCount: String? = null
    var shareText: String? = null
    var widthPercent: Int = 0
    var id: String? = null
    var eventParams: Map<String, String>? = null
    var topMargin: Int = 0
    var visible: Boolean = false
    var hasGutter: Boolean = false

    while (true) {
      val decodedIndex: Int = composite.decodeElementIndex(desc)
      // -1 is CompositeDecoder.DECODE_DONE, the end of the structure; the loop cannot end any
      // other way except by a throw.
      if (decodedIndex == -1) break
      // Any index outside 0 to 10 throws UnknownFieldException, which stops decoding.
      when (decodedIndex) {
        0 -> {
          bits = bits or 0x0000_0001
          // The value read so far is passed as the previous value, so a repeated key goes back
          // through the same serializer instead of starting from null.
          bgImage = composite.decodeSerializableElement(desc, 0, MediaSerializer, bgImage)
        }
        1 -> {
          bits = bits or 0x0000_0002
          quote = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), quote)
        }
        2 -> {
          bits = bits or 0x0000_0004
          viewCount = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), viewCount)
        }
        3 -> {
          bits = bits or 0x0000_0008
          shareCount = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), shareCount)
        }
        4 -> {
          bits = bits or 0x0000_0010
          shareText = composite.decodeNullableSerializableElement(desc, 4, String.serializer(), shareText)
        }
        5 -> {
          bits = bits or 0x0000_0020
          // Int and boolean elements are read as plain primitives, with no null handling and no
          // previous value.
          widthPercent = composite.decodeIntElement(desc, 5)
        }
        6 -> {
          bits = bits or 0x0000_0040
          id = composite.decodeNullableSerializableElement(desc, 6, String.serializer(), id)
        }
        7 -> {
          bits = bits or 0x0000_0080
          // This uses the same lazy serializer as index 7 of childSerializers, so both paths share
          // one map format.
          eventParams = composite.decodeNullableSerializableElement(desc, 7, StatusWidget.childSerializers[7].value as DeserializationStrategy<Map<String, String>?>, eventParams)
        }
        8 -> {
          bits = bits or 0x0000_0100
          topMargin = composite.decodeIntElement(desc, 8)
        }
        9 -> {
          bits = bits or 0x0000_0200
          visible = composite.decodeBooleanElement(desc, 9)
        }
        10 -> {
          bits = bits or 0x0000_0400
          hasGutter = composite.decodeBooleanElement(desc, 10)
        }
        else -> throw UnknownFieldException(decodedIndex)
      }
    }
    // endStructure must follow the loop so the decoder can close the structure it opened.
    composite.endStructure(desc)

    // The mask comes first, then the eleven values in descriptor order, matching the constructor's
    // parameter order.
    return StatusWidget(
      bits,
      bgImage,
      quote,
      viewCount,
      shareCount,
      shareText,
      widthPercent,
      id,
      eventParams,
      topMargin,
      visible,
      hasGutter,
    )
  }

  override fun serialize(encoder: Encoder, value: StatusWidget) {
    val desc: SerialDescriptor = descriptor
    val composite: CompositeEncoder = encoder.beginStructure(desc)
    // bg_image is written with no check, because it is the one required element.
    composite.encodeSerializableElement(desc, 0, MediaSerializer, value.background_image)

    // optional fields are written only when they differ from their defaults, unless the format asks for defaults
    if (composite.shouldEncodeElementDefault(desc, 1) || value.quote != null) {
      composite.encodeNullableSerializableElement(desc, 1, String.serializer(), value.quote)
    }
    if (composite.shouldEncodeElementDefault(desc, 2) || value.view_count != null) {
      composite.encodeNullableSerializableElement(desc, 2, String.serializer(), value.view_count)
    }
    if (composite.shouldEncodeElementDefault(desc, 3) || value.share_count != null) {
      composite.encodeNullableSerializableElement(desc, 3, String.serializer(), value.share_count)
    }
    if (composite.shouldEncodeElementDefault(desc, 4) || value.share_text != null) {
      composite.encodeNullableSerializableElement(desc, 4, String.serializer(), value.share_text)
    }
    // The comparison value is 100, so a width of 80 is written while 100 is left out unless the
    // format asks for defaults.
    if (composite.shouldEncodeElementDefault(desc, 5) || value.width_percent != 100) {
      composite.encodeIntElement(desc, 5, value.width_percent)
    }
    if (composite.shouldEncodeElementDefault(desc, 6) || value.id != null) {
      composite.encodeNullableSerializableElement(desc, 6, String.serializer(), value.id)
    }
    if (composite.shouldEncodeElementDefault(desc, 7) || value.event_params != null) {
      composite.encodeNullableSerializableElement(desc, 7, StatusWidget.childSerializers[7].value as SerializationStrategy<Map<String, String>>, value.event_params)
    }
    // top_margin is left out when it is 0.
    if (composite.shouldEncodeElementDefault(desc, 8) || value.top_margin != 0) {
      composite.encodeIntElement(desc, 8, value.top_margin)
    }
    // visible is written only when it is false; true is the value that gets skipped.
    if (composite.shouldEncodeElementDefault(desc, 9) || !value.visible) {
      composite.encodeBooleanElement(desc, 9, value.visible)
    }
    // has_gutter is written only when it is true; false is the value that gets skipped.
    if (composite.shouldEncodeElementDefault(desc, 10) || value.has_gutter) {
      composite.encodeBooleanElement(desc, 10, value.has_gutter)
    }
    // endStructure closes what beginStructure opened, after every element has been written.
    composite.endStructure(desc)
  }
}
