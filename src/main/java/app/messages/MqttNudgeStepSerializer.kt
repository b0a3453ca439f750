// The plugin's descriptor class and the string serializer are published-internal in kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.messages

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MqttNudgeStepSerializer : GeneratedSerializer<MqttNudgeStep> {
  /**
   * Set in init; the three elements registered there give page_tag index 0, anchor_tag 1 and
   * template 2 for every method below.
   */
  public override val descriptor: SerialDescriptor

  init {
    // The serial name keeps the "com.fennevia.features.mqtt.model" prefix, so renaming or moving
    // this class does not change the wire name.
    val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.mqtt.model.MqttNudgeStep", this, 3)
    // Optional elements: missing keys do not fail decoding and leave the field null.
    serialDescriptor.addElement("page_tag", true)
    serialDescriptor.addElement("anchor_tag", true)
    serialDescriptor.addElement("template", true)
    this.descriptor = serialDescriptor
  }

  /**
   * All three elements are nullable strings, listed in the same index order as the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)

  override fun deserialize(decoder: Decoder): MqttNudgeStep {
    var reading: Boolean = true
    var pageTag: String? = null
    var anchorTag: String? = null
    var template: String? = null
    // Bits 1, 2 and 4 mark page_tag, anchor_tag and template as seen; input with page_tag and
    // template gives 5.
    var seenMask: Int = 0
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    while (reading) {
      // -1 ends the loop; keys may arrive in any order because each case stores its value by
      // index.
      val index: Int = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          reading = false
        }
        0 -> {
          pageTag = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, pageTag)
          seenMask = seenMask or 1
        }
        1 -> {
          anchorTag = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, anchorTag)
          seenMask = seenMask or 2
        }
        2 -> {
          template = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, template)
          seenMask = seenMask or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // The seen-mask constructor keeps a field only if its bit is set, so mask 5 yields a null
    // anchorTag.
    return app.messages.MqttNudgeStep(seenMask, pageTag, anchorTag, template)
  }

  override fun serialize(encoder: Encoder, `value`: MqttNudgeStep) {
    val composite: CompositeEncoder = encoder.beginStructure(descriptor)
    // Null fields are left out unless the format encodes defaults, so a key given with a null
    // value in the input is dropped when the object is encoded again.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || `value`.pageTag != null) composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, `value`.pageTag)
    if (composite.shouldEncodeElementDefault(descriptor, 1) || `value`.anchorTag != null) composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, `value`.anchorTag)
    if (composite.shouldEncodeElementDefault(descriptor, 2) || `value`.template != null) composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, `value`.template)
    composite.endStructure(descriptor)
  }
}
