/*
 * Maps OverlayScreenData to an eleven-element structure and back, with element indices 0 to 10
 * following the property order. deserialize collects each decoded element into a local variable,
 * sets bit 1 shl index in seenFlags, and ends by calling the OverlayScreenData constructor that
 * swaps unread fields for their defaults. serialize mirrors this: each element is written when the
 * encoder asks for defaults or the value differs from its default. A default-valued element is
 * therefore omitted and later restored by that constructor. Media, text and cta elements go
 * through BannerItemSerializer, TextComponentSerializer and CtaComponentSerializer as nullable
 * values.
 */
package live.model

import app.navigation2.MediaComponent as BannerItem
import app.navigation2.MediaSerializer as BannerItemSerializer
import app.navigation2.CtaComponent
import app.navigation2.CtaComponentSerializer
import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OverlayScreenDataSerializer : GeneratedSerializer<OverlayScreenData> {
  /**
   * These are the serial names given in the data class; renaming one changes the key read and
   * written. The index order must match both the deserialize and serialize branches.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.fennevia.features.live.model.OverlayScreenData", this, 11).apply {
    addElement("bg_color", true)
    addElement("dim_opacity", true)
    addElement("icon_media", true)
    addElement("icon_bg_color", true)
    addElement("loader_media", true)
    addElement("title", true)
    addElement("subtitle", true)
    addElement("cta", true)
    addElement("keep_nudge_visible", true)
    addElement("keep_last_frame", true)
    addElement("stop_polling", true)
  }

  /**
   * Entries follow descriptor index order; the three Boolean slots are 8, 9 and 10.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(String.serializer().nullable, Float.serializer(), BannerItemSerializer.nullable,
        String.serializer().nullable, BannerItemSerializer.nullable, TextComponentSerializer.nullable,
        TextComponentSerializer.nullable, CtaComponentSerializer.nullable, Boolean.serializer(),
        Boolean.serializer(), Boolean.serializer())

  override fun deserialize(decoder: Decoder): OverlayScreenData {
    val compositeDecoder = decoder.beginStructure(descriptor)
    // The locals' starting values never reach the result for unread elements, because the
    // constructor checks seenFlags first. For example, keepLastFrame starts false and dimOpacity
    // starts at 0.0 here, yet input with no keep_last_frame or dim_opacity keys leaves bits 512
    // and 2 clear, giving true and 0.75.
    var seenFlags: Int = 0
    var keepNudgeVisible: Boolean = false
    var keepLastFrame: Boolean = false
    var stopPolling: Boolean = false
    var bgColor: String? = null
    var iconMedia: BannerItem? = null
    var iconBgColor: String? = null
    var loaderMedia: BannerItem? = null
    var title: TextComponent? = null
    var subtitle: TextComponent? = null
    var cta: CtaComponent? = null
    var dimOpacity: Float = 0.0F
    var shouldContinue: Boolean = true
    while (shouldContinue) {
      // The loop ends on -1; an index above 10 throws UnknownFieldException.
      when (val index: Int = compositeDecoder.decodeElementIndex(descriptor)) {
        -1 -> shouldContinue = false
        0 -> {
          bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
              String.serializer(), bgColor)
          seenFlags = seenFlags or 1
        }
        1 -> {
          // dim_opacity is a plain Float, so it is read without a nullable wrapper.
          dimOpacity = compositeDecoder.decodeFloatElement(descriptor, 1)
          seenFlags = seenFlags or 2
        }
        2 -> {
          iconMedia = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
              BannerItemSerializer, iconMedia)
          seenFlags = seenFlags or 4
        }
        3 -> {
          iconBgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
              String.serializer(), iconBgColor)
          seenFlags = seenFlags or 8
        }
        4 -> {
          loaderMedia = compositeDecoder.decodeNullableSerializableElement(descriptor, 4,
              BannerItemSerializer, loaderMedia)
          seenFlags = seenFlags or 16
        }
        5 -> {
          title = compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
              TextComponentSerializer, title)
          seenFlags = seenFlags or 32
        }
        6 -> {
          subtitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 6,
              TextComponentSerializer, subtitle)
          seenFlags = seenFlags or 64
        }
        7 -> {
          cta = compositeDecoder.decodeNullableSerializableElement(descriptor, 7,
              CtaComponentSerializer, cta)
          seenFlags = seenFlags or 128
        }
        8 -> {
          keepNudgeVisible = compositeDecoder.decodeBooleanElement(descriptor, 8)
          seenFlags = seenFlags or 256
        }
        9 -> {
          keepLastFrame = compositeDecoder.decodeBooleanElement(descriptor, 9)
          seenFlags = seenFlags or 512
        }
        10 -> {
          stopPolling = compositeDecoder.decodeBooleanElement(descriptor, 10)
          seenFlags = seenFlags or 1024
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Input holding only stop_polling set to true yields seenFlags 1024, so the result has
    // stopPolling true and every other field at its default.
    return OverlayScreenData(seenFlags, bgColor, dimOpacity, iconMedia, iconBgColor, loaderMedia,
        title, subtitle, cta, keepNudgeVisible, keepLastFrame, stopPolling)
  }

  override fun serialize(encoder: Encoder, value: OverlayScreenData) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.bgColor != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(),
          value.bgColor)
    }
    // The float is compared exactly against 0.75, so any other value, even one very close, is
    // written.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.dimOpacity != 0.75F) {
      compositeEncoder.encodeFloatElement(descriptor, 1, value.dimOpacity)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.iconMedia != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, BannerItemSerializer,
          value.iconMedia)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.iconBgColor != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(),
          value.iconBgColor)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.loaderMedia != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 4, BannerItemSerializer,
          value.loaderMedia)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.title != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5, TextComponentSerializer,
          value.title)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.subtitle != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 6, TextComponentSerializer,
          value.subtitle)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.cta != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 7, CtaComponentSerializer,
          value.cta)
    }
    // keepNudgeVisible and stopPolling default to false, so they are written only when true unless
    // the encoder requests defaults.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.keepNudgeVisible) {
      compositeEncoder.encodeBooleanElement(descriptor, 8, value.keepNudgeVisible)
    }
    // keepLastFrame defaults to true, so the check is inverted and the element is written only
    // when false.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || !value.keepLastFrame) {
      compositeEncoder.encodeBooleanElement(descriptor, 9, value.keepLastFrame)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.stopPolling) {
      compositeEncoder.encodeBooleanElement(descriptor, 10, value.stopPolling)
    }
    // endStructure closes the structure opened at the start and must follow every element write.
    compositeEncoder.endStructure(descriptor)
  }
}
