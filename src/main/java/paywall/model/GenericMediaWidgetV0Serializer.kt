/*
 * Converts GenericMediaWidgetV0 to and from a kotlinx.serialization structure of twenty optional
 * keys. The descriptor fixes each key's index, and childSerializers, deserialize and serialize all
 * address elements by that same index, so the four lists must stay in step. deserialize reads keys
 * in whatever order the decoder yields them. It records each key it reads as a bit in a mask and
 * passes that mask with the values to the constructor. serialize writes a key only when the format
 * asks for defaults or when the value differs from the default its check compares against.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package paywall.model

import app.components.MediaTagComponent
import app.components.MediaTagComponentSerializer
import app.navigation2.MediaComponent as BannerItem
import app.ui2.BannerItemSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object GenericMediaWidgetV0Serializer : GeneratedSerializer<GenericMediaWidgetV0> {
    /**
     * The order here is the element index used everywhere below: widget_id is 0 and footer is 19.
     * The true flag marks every element optional, so input may omit any key.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("generic_media_widget_v0", this, 20).apply {
            addElement("widget_id", true)
            addElement("event_params", true)
            addElement("visible", true)
            addElement("width_percent", true)
            addElement("has_gutter", true)
            addElement("top_margin", true)
            addElement("position", true)
            addElement("layout", true)
            addElement("media", true)
            addElement("aspect_ratio", true)
            addElement("autoplay", true)
            addElement("loop", true)
            addElement("muted", true)
            addElement("show_mute_toggle", true)
            addElement("show_play_pause", true)
            addElement("show_seekbar", true)
            addElement("seekbar_draggable", true)
            addElement("show_skip_controls", true)
            addElement("status_tag", true)
            addElement("footer", true)
        }

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    override fun childSerializers(): Array<KSerializer<*>> {
      // Only element 1, event_params, takes its serializer from
      // GenericMediaWidgetV0.lazySerializers; every other element uses a serializer named directly
      // here.
      val lazySerializers = GenericMediaWidgetV0.lazySerializers
      val widgetIdSerializer = StringSerializer.nullable
      // The cast to KSerializer<Any> lets .nullable wrap it, so event_params may be null.
      val eventParamsSerializer = (lazySerializers[1].value as KSerializer<Any>).nullable
      val layoutSerializer = StringSerializer.nullable
      val mediaSerializer = BannerItemSerializer.nullable
      val aspectRatioSerializer = FloatSerializer.nullable
      val statusTagSerializer = MediaTagComponentSerializer.nullable
      val footerSerializer = ClickHandlerFactory.nullable
      // Entries follow descriptor order, so position 3 (width_percent) is IntSerializer and
      // positions 10 to 17 are the eight plain booleans. Primitives are not wrapped in nullable
      // because their fields are non-null.
      return arrayOf(widgetIdSerializer, eventParamsSerializer, BooleanSerializer, IntSerializer, BooleanSerializer, IntSerializer, IntSerializer, layoutSerializer, mediaSerializer, aspectRatioSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer, statusTagSerializer, footerSerializer)
    }

    override fun deserialize(decoder: Decoder): GenericMediaWidgetV0 {
      val desc = descriptor
      var input = decoder.beginStructure(desc)
      val lazySerializers = GenericMediaWidgetV0.lazySerializers
      // Locals start at null, false or 0. A key missing from input leaves its local unchanged and
      // its bit in seen clear.
      var widgetId: String? = null
      var eventParams: Map<*, *>? = null
      var visible = false
      var widthPercent = 0
      var hasGutter = false
      var topMargin = 0
      var position = 0
      var layout: String? = null
      var media: BannerItem? = null
      var aspectRatio: Float? = null
      var autoplay = false
      var loop = false
      var muted = false
      var showMuteToggle = false
      var showPlayPause = false
      var showSeekbar = false
      var seekbarDraggable = false
      var showSkipControls = false
      var statusTag: MediaTagComponent? = null
      var footer: FooterComponent? = null
      // Bit n of seen is set when element n is read, that is 1 shl n. Input with only widget_id
      // and position gives 1 or 64 = 65.
      var seen = 0
      var decoding = true
      while (decoding) {
        // -1 is CompositeDecoder.DECODE_DONE, returned once no keys remain.
        val index = input.decodeElementIndex(desc)
        when(index) {
        -1 -> {
          decoding = false
        }
        0 -> {
          widgetId = input.decodeNullableSerializableElement(desc, 0, StringSerializer, widgetId)
          seen = seen or 1
        }
        1 -> {
          // The lazily resolved serializer is cast to read a nullable Map, matching the type of
          // eventParams.
          eventParams = input.decodeNullableSerializableElement(desc, 1, lazySerializers[1].value as DeserializationStrategy<Map<*, *>?>, eventParams)
          seen = seen or 2
        }
        2 -> {
          visible = input.decodeBooleanElement(desc, 2)
          seen = seen or 4
        }
        3 -> {
          widthPercent = input.decodeIntElement(desc, 3)
          seen = seen or 8
        }
        4 -> {
          hasGutter = input.decodeBooleanElement(desc, 4)
          seen = seen or 16
        }
        5 -> {
          topMargin = input.decodeIntElement(desc, 5)
          seen = seen or 32
        }
        6 -> {
          position = input.decodeIntElement(desc, 6)
          seen = seen or 64
        }
        7 -> {
          layout = input.decodeNullableSerializableElement(desc, 7, StringSerializer, layout)
          seen = seen or 128
        }
        8 -> {
          media = input.decodeNullableSerializableElement(desc, 8, BannerItemSerializer, media)
          seen = seen or 256
        }
        9 -> {
          aspectRatio = input.decodeNullableSerializableElement(desc, 9, FloatSerializer, aspectRatio)
          seen = seen or 512
        }
        10 -> {
          autoplay = input.decodeBooleanElement(desc, 10)
          seen = seen or 1024
        }
        11 -> {
          loop = input.decodeBooleanElement(desc, 11)
          seen = seen or 2048
        }
        12 -> {
          muted = input.decodeBooleanElement(desc, 12)
          seen = seen or 4096
        }
        13 -> {
          showMuteToggle = input.decodeBooleanElement(desc, 13)
          seen = seen or 8192
        }
        14 -> {
          showPlayPause = input.decodeBooleanElement(desc, 14)
          seen = seen or 16384
        }
        15 -> {
          showSeekbar = input.decodeBooleanElement(desc, 15)
          seen = seen or 32768
        }
        16 -> {
          seekbarDraggable = input.decodeBooleanElement(desc, 16)
          seen = seen or 65536
        }
        17 -> {
          showSkipControls = input.decodeBooleanElement(desc, 17)
          seen = seen or 131072
        }
        18 -> {
          statusTag = input.decodeNullableSerializableElement(desc, 18, MediaTagComponentSerializer, statusTag)
          seen = seen or 262144
        }
        19 -> {
          footer = input.decodeNullableSerializableElement(desc, 19, ClickHandlerFactory, footer)
          seen = seen or 524288
        }
        else -> throw UnknownFieldException(index)
        }
      }
      // endStructure closes the structure opened by beginStructure before the object is built from
      // the collected values.
      input.endStructure(desc)
      // seen goes first, so the constructor receives which of the twenty elements the input
      // supplied along with their values.
      var result = GenericMediaWidgetV0(seen, widgetId, eventParams, visible, widthPercent, hasGutter, topMargin, position, layout, media, aspectRatio, autoplay, loop, muted, showMuteToggle, showPlayPause, showSeekbar, seekbarDraggable, showSkipControls, statusTag, footer)
      return result
    }

    override fun serialize(encoder: Encoder, value: GenericMediaWidgetV0) {
      val desc = descriptor
      var output = encoder.beginStructure(desc)
      val lazySerializers = GenericMediaWidgetV0.lazySerializers
      // Element 0 (widget_id) is read from value.id. Each block writes its element when the format
      // encodes defaults or when the value differs from the default its condition names, so a null
      // id is otherwise skipped.
      if (output.shouldEncodeElementDefault(desc, 0) || value.id != null) {
        output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.id)
      }
      if (output.shouldEncodeElementDefault(desc, 1) || value.eventParams != null) {
        output.encodeNullableSerializableElement(desc, 1, lazySerializers[1].value as SerializationStrategy<Any>, value.eventParams)
      }
      // For visible, has_gutter, autoplay, loop and muted the check is !value, so true is omitted
      // and only false is written.
      if (output.shouldEncodeElementDefault(desc, 2) || !value.visible) {
        output.encodeBooleanElement(desc, 2, value.visible)
      }
      // A width of 100 is omitted; 80 is written as width_percent.
      if (output.shouldEncodeElementDefault(desc, 3) || value.widthPercent != 100) {
        output.encodeIntElement(desc, 3, value.widthPercent)
      }
      if (output.shouldEncodeElementDefault(desc, 4) || !value.hasGutter) {
        output.encodeBooleanElement(desc, 4, value.hasGutter)
      }
      if (output.shouldEncodeElementDefault(desc, 5) || value.topMargin != 24) {
        // A top margin of 24 is omitted, so 0 is written.
        output.encodeIntElement(desc, 5, value.topMargin)
      }
      if (output.shouldEncodeElementDefault(desc, 6) || value.position != 0) {
        output.encodeIntElement(desc, 6, value.position)
      }
      if (output.shouldEncodeElementDefault(desc, 7) || value.layout != null) {
        output.encodeNullableSerializableElement(desc, 7, StringSerializer, value.layout)
      }
      // media, status_tag and footer use their own component serializers and are written only when
      // non-null, unless defaults are encoded.
      if (output.shouldEncodeElementDefault(desc, 8) || value.media != null) {
        output.encodeNullableSerializableElement(desc, 8, BannerItemSerializer, value.media)
      }
      if (output.shouldEncodeElementDefault(desc, 9) || value.aspectRatio != null) {
        output.encodeNullableSerializableElement(desc, 9, FloatSerializer, value.aspectRatio)
      }
      if (output.shouldEncodeElementDefault(desc, 10) || !value.autoplay) {
        output.encodeBooleanElement(desc, 10, value.autoplay)
      }
      if (output.shouldEncodeElementDefault(desc, 11) || !value.loop) {
        output.encodeBooleanElement(desc, 11, value.loop)
      }
      if (output.shouldEncodeElementDefault(desc, 12) || !value.muted) {
        output.encodeBooleanElement(desc, 12, value.muted)
      }
      // From show_mute_toggle through show_skip_controls the check flips: false is omitted and
      // only true is written.
      if (output.shouldEncodeElementDefault(desc, 13) || value.showMuteToggle) {
        output.encodeBooleanElement(desc, 13, value.showMuteToggle)
      }
      if (output.shouldEncodeElementDefault(desc, 14) || value.showPlayPause) {
        output.encodeBooleanElement(desc, 14, value.showPlayPause)
      }
      if (output.shouldEncodeElementDefault(desc, 15) || value.showSeekbar) {
        output.encodeBooleanElement(desc, 15, value.showSeekbar)
      }
      if (output.shouldEncodeElementDefault(desc, 16) || value.seekbarDraggable) {
        output.encodeBooleanElement(desc, 16, value.seekbarDraggable)
      }
      if (output.shouldEncodeElementDefault(desc, 17) || value.showSkipControls) {
        output.encodeBooleanElement(desc, 17, value.showSkipControls)
      }
      if (output.shouldEncodeElementDefault(desc, 18) || value.statusTag != null) {
        output.encodeNullableSerializableElement(desc, 18, MediaTagComponentSerializer, value.statusTag)
      }
      if (output.shouldEncodeElementDefault(desc, 19) || value.footer != null) {
        output.encodeNullableSerializableElement(desc, 19, ClickHandlerFactory, value.footer)
      }
      // Closes the structure after all twenty checks, whether or not any element was written.
      output.endStructure(desc)
    }
}
