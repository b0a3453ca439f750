/*
 * Reads and writes BookCard as a nine-element structure. Element order, names and serializers must
 * line up across the descriptor, childSerializers, deserialize and serialize. Every element is
 * marked optional, so an absent key leaves its starting value in deserialize, and these starting
 * values equal the constructor defaults. Media, background colour and call-to-action values go
 * through their own serializers. On output, a property equal to its default is written only when
 * the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package bhakti

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import model.BgColor
import model.BgColorSerializer
import app.navigation2.CtaComponent
import ui2.CtaComponentSerializer

public object BookCardSerializer : GeneratedSerializer<BookCard> {
  override val descriptor: SerialDescriptor

  init {
    // The count 9 must match the addElement calls below. The true flag marks each element
    // optional, and deserialize below has no missing-field check.
    val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.bhakti.network.BookCard", this, 9)
    pluginGeneratedSerialDescriptor.addElement("id", true)
    pluginGeneratedSerialDescriptor.addElement("title", true)
    pluginGeneratedSerialDescriptor.addElement("author", true)
    pluginGeneratedSerialDescriptor.addElement("icon_url", true)
    pluginGeneratedSerialDescriptor.addElement("thumbnail_url", true)
    pluginGeneratedSerialDescriptor.addElement("mode", true)
    pluginGeneratedSerialDescriptor.addElement("full_media", true)
    pluginGeneratedSerialDescriptor.addElement("bg_color", true)
    pluginGeneratedSerialDescriptor.addElement("cta", true)
    descriptor = pluginGeneratedSerialDescriptor
  }

  /**
   * Each position matches its element index: title alone uses a non-null string serializer, and
   * every other element accepts null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(*arrayOf(String.serializer().nullable,
      String.serializer(),
      String.serializer().nullable, String.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable,
      BookMediaSerializer.nullable, BgColorSerializer.nullable,
      CtaComponentSerializer.nullable))

  /**
   * Locals start at the constructor defaults, so the input {"title":"X"} yields BookCard(title =
   * "X") with every other property null.
   */
  override fun deserialize(decoder: Decoder): BookCard {
    var cta: CtaComponent? = null
    var fullMedia: BookMedia? = null
    var id: String? = null
    var title = ""
    var author: String? = null
    var iconUrl: String? = null
    var thumbnailUrl: String? = null
    var mode: String? = null
    var bgColor: BgColor? = null
    var i = 0
    var flag = true
    val compositeDecoder = decoder.beginStructure(descriptor)
    while (flag) {
      // -1 means there are no more elements; an index outside 0..8 throws UnknownFieldException.
      val element = compositeDecoder.decodeElementIndex(descriptor)
      if (element == -1) flag = false
      else when (element) {
        0 -> {
            // A nullable read accepts an explicit null for the key; the current value is passed as
            // the previous value.
            id = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
            i = i or 1
          }

        1 -> {
            // title is read as a plain string rather than as a nullable element, matching its
            // non-null type.
            title = compositeDecoder.decodeStringElement(descriptor, 1)
            i = i or 2
          }

        2 -> {
            author = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(),
                author)
            i = i or 4
          }

        3 -> {
            iconUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(),
                iconUrl)
            i = i or 8
          }

        4 -> {
            thumbnailUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(),
                thumbnailUrl)
            i = i or 16
          }

        5 -> {
            mode = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(),
                mode)
            i = i or 32
          }

        6 -> {
            fullMedia = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, BookMediaSerializer,
                fullMedia)
            i = i or 64
          }

        7 -> {
            bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, BgColorSerializer,
                bgColor)
            i = i or 128
          }

        8 -> {
            cta = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, CtaComponentSerializer,
                cta)
            i = i or 256
          }

        else -> throw UnknownFieldException(element)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The arguments are positional, so their order must follow the constructor: id, title, author,
    // iconUrl, thumbnailUrl, mode, fullMedia, bgColor, cta.
    return BookCard(id,
        title,
        author,
        iconUrl,
        thumbnailUrl,
        mode,
        fullMedia,
        bgColor,
        cta)
  }

  override fun serialize(encoder: Encoder, `value`: BookCard) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Each property is written when the encoder wants defaults or when the value differs from its
    // default. With defaults off, BookCard(id = "7") writes only id, because title equals its
    // empty default and the rest are null.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
    }
    // title is compared against its empty default rather than null, and is written with
    // encodeStringElement because it cannot be null.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.title != "") {
      compositeEncoder.encodeStringElement(descriptor, 1, value.title)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.author != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.author)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.iconUrl != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.iconUrl)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.thumbnailUrl != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.thumbnailUrl)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.mode != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.mode)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.fullMedia != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 6, BookMediaSerializer, value.fullMedia)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.bgColor != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 7, BgColorSerializer, value.bgColor)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.cta != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 8, CtaComponentSerializer, value.cta)
    }
    // Properties left out here are restored by deserialize to the same defaults they were left out
    // for.
    compositeEncoder.endStructure(descriptor)
  }
}
