/*
 * Converts SarvaPitruToggle to and from any kotlinx.serialization format as a structure of seven
 * indexed elements. The descriptor fixes the element names and indices, and childSerializers gives
 * one serializer per index in the same order. Deserialization reads elements in whatever order the
 * decoder reports them, records which indices arrived in a bitmask, and passes the values and the
 * mask to the SarvaPitruToggle constructor. Serialization always writes the five strings. It
 * writes enabled only when it is false and default_value only when it is non-null, unless the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.form

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SarvaPitruToggleSerializer : GeneratedSerializer<SarvaPitruToggle> {
  /**
   * Only enabled and default_value are marked optional; the first five string elements are not.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.common.puja.form.SarvaPitruToggle", this, 7).apply {
        addElement("badge", false)
        addElement("title", false)
        addElement("subtitle", false)
        addElement("footer_text", false)
        addElement("prompt", false)
        addElement("enabled", true)
        addElement("default_value", true)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    val string = StringSerializer
    // Entries must line up with descriptor indices 0 to 6, and only index 6 accepts null.
    return arrayOf(string, string, string, string, string, BooleanSerializer, string.nullable)
  }

  override fun deserialize(decoder: Decoder): SarvaPitruToggle {
    val descriptor = this.descriptor
    val inputStream: CompositeDecoder = decoder.beginStructure(descriptor)
    // Each set bit marks an element index that was present in the input.
    var mask0 = 0
    var enabled = false
    var badge: String? = null
    var title: String? = null
    var subtitle: String? = null
    var footerText: String? = null
    var prompt: String? = null
    var defaultValue: String? = null
    var complete = true
    while (complete) {
      // decodeElementIndex returns the next element's index in input order, or -1 when the
      // structure ends; any other index has no matching field and raises UnknownFieldException.
      when (val elem = inputStream.decodeElementIndex(descriptor)) {
        0 -> { badge = inputStream.decodeStringElement(descriptor, 0); mask0 = mask0 or 1 }
        1 -> { title = inputStream.decodeStringElement(descriptor, 1); mask0 = mask0 or 2 }
        2 -> { subtitle = inputStream.decodeStringElement(descriptor, 2); mask0 = mask0 or 4 }
        3 -> { footerText = inputStream.decodeStringElement(descriptor, 3); mask0 = mask0 or 8 }
        4 -> { prompt = inputStream.decodeStringElement(descriptor, 4); mask0 = mask0 or 16 }
        5 -> { enabled = inputStream.decodeBooleanElement(descriptor, 5); mask0 = mask0 or 32 }
        // The current defaultValue is passed as the previous value, so a repeated key is decoded
        // with the earlier result available.
        6 -> { defaultValue = inputStream.decodeNullableSerializableElement(descriptor, 6, StringSerializer, defaultValue); mask0 = mask0 or 64 }
        -1 -> complete = false
        else -> throw UnknownFieldException(elem)
      }
    }
    inputStream.endStructure(descriptor)
    // For example, input holding only badge, title and enabled sets bits 1, 2 and 32, so seen1 is
    // 35, and the other locals stay null.
    return SarvaPitruToggle(seen1 = mask0, badge = badge, title = title, subtitle = subtitle, footerText = footerText, prompt = prompt, enabled = enabled, defaultValue = defaultValue)
  }

  override fun serialize(encoder: Encoder, value: SarvaPitruToggle) {
    val descriptor = this.descriptor
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    val badge = value.badge
    val defaultValue = value.defaultValue
    val enabled = value.enabled
    output.encodeStringElement(descriptor, 0, badge)
    output.encodeStringElement(descriptor, 1, value.title)
    output.encodeStringElement(descriptor, 2, value.subtitle)
    output.encodeStringElement(descriptor, 3, value.footerText)
    output.encodeStringElement(descriptor, 4, value.prompt)
    // Optional elements are written only when they differ from their defaults (true / null),
    // unless the format asks for defaults.
    if (output.shouldEncodeElementDefault(descriptor, 5) || !enabled) {
      output.encodeBooleanElement(descriptor, 5, enabled)
    }
    if (output.shouldEncodeElementDefault(descriptor, 6) || defaultValue != null) {
      output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, defaultValue)
    }
    output.endStructure(descriptor)
  }
}
