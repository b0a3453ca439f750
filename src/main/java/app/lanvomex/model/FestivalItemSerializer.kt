/*
 * Reads and writes FestivalItem with seven optional, nullable elements: two titles, two media
 * slots, a CtaComponent, a tag and the tag's background color. deserialize collects each element
 * into a local variable as its index arrives, then builds the item once the input ends. serialize
 * walks indices 0 to 6 in order and skips null values unless the format wants defaults. The
 * element order must stay the same in the descriptor, in childSerializers, in deserialize and in
 * serialize.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.CtaComponent
import app.components.CtaComponentSerializer
import app.components.MediaComponent
import app.components.MediaComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("DuplicatedCode")
object FestivalItemSerializer : GeneratedSerializer<FestivalItem> {
  /**
   * Seven matches the seven addElement calls. The names here are the keys used in the input, such
   * as image_bg for the imageBg property.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.FestivalItem", this, 7)
      .apply {
        addElement("title", true)
        addElement("subtitle", true)
        addElement("image", true)
        addElement("image_bg", true)
        addElement("cta", true)
        addElement("tag", true)
        addElement("tag_bg_color", true)
      }

  /**
   * The order follows the descriptor. Indices 0, 1 and 5 use TitleComponentSerializer and indices
   * 2 and 3 use MediaComponentSerializer, so swapping two entries would give an element the wrong
   * type.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      TitleComponentSerializer.nullable,
      TitleComponentSerializer.nullable,
      MediaComponentSerializer.nullable,
      MediaComponentSerializer.nullable,
      CtaComponentSerializer.nullable,
      TitleComponentSerializer.nullable,
      ColorComponentSerializer.nullable,
    )

  override fun deserialize(decoder: Decoder): FestivalItem {
    val dec = decoder.beginStructure(descriptor)
    var title: TitleComponent? = null
    var subtitle: TitleComponent? = null
    var image: MediaComponent? = null
    var imageBg: MediaComponent? = null
    var cta: CtaComponent? = null
    var tag: TitleComponent? = null
    var tagBgColor: ColorComponent? = null
    var loop = true
    while (loop) {
      // Each key maps to its descriptor index, so input that lists cta before title still puts
      // each value in the right variable. Indices outside 0 to 6 raise UnknownFieldException.
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> loop = false
        0 -> title = dec.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title)
        1 -> subtitle = dec.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, subtitle)
        2 -> image = dec.decodeNullableSerializableElement(descriptor, 2, MediaComponentSerializer, image)
        3 -> imageBg = dec.decodeNullableSerializableElement(descriptor, 3, MediaComponentSerializer, imageBg)
        4 -> cta = dec.decodeNullableSerializableElement(descriptor, 4, CtaComponentSerializer, cta)
        5 -> tag = dec.decodeNullableSerializableElement(descriptor, 5, TitleComponentSerializer, tag)
        6 -> tagBgColor = dec.decodeNullableSerializableElement(descriptor, 6, ColorComponentSerializer, tagBgColor)
        else -> throw UnknownFieldException(i)
      }
    }
    // The structure must be closed before the result is built. Any of the seven fields absent from
    // the input stays null.
    dec.endStructure(descriptor)
    // The arguments are positional, so they must follow the constructor's parameter order.
    return FestivalItem(title, subtitle, image, imageBg, cta, tag, tagBgColor)
  }

  override fun serialize(encoder: Encoder, value: FestivalItem) {
    val enc = encoder.beginStructure(descriptor)
    // With defaults off, an item whose cta is null writes no cta key. Reading that item back gives
    // null again, because the element is optional.
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.title != null)
      enc.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null)
      enc.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.subtitle)
    if (enc.shouldEncodeElementDefault(descriptor, 2) || value.image != null)
      enc.encodeNullableSerializableElement(descriptor, 2, MediaComponentSerializer, value.image)
    if (enc.shouldEncodeElementDefault(descriptor, 3) || value.imageBg != null)
      enc.encodeNullableSerializableElement(descriptor, 3, MediaComponentSerializer, value.imageBg)
    if (enc.shouldEncodeElementDefault(descriptor, 4) || value.cta != null)
      enc.encodeNullableSerializableElement(descriptor, 4, CtaComponentSerializer, value.cta)
    if (enc.shouldEncodeElementDefault(descriptor, 5) || value.tag != null)
      enc.encodeNullableSerializableElement(descriptor, 5, TitleComponentSerializer, value.tag)
    if (enc.shouldEncodeElementDefault(descriptor, 6) || value.tagBgColor != null)
      enc.encodeNullableSerializableElement(descriptor, 6, ColorComponentSerializer, value.tagBgColor)
    enc.endStructure(descriptor)
  }
}
