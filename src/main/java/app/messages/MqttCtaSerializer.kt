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

object MqttCtaSerializer : GeneratedSerializer<MqttCta> {
  /**
   * Built in init; the order of the addElement calls fixes indexes 0 to 3, which deserialize,
   * serialize and childSerializers all rely on.
   */
  public override val descriptor: SerialDescriptor

  init {
    // The serial name keeps the "com.fennevia.features.mqtt.model" prefix rather than this package.
    val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.mqtt.model.MqttCta", this, 4)
    // Every element is optional, so any subset of the four keys, including none, decodes without a
    // missing-field error.
    serialDescriptor.addElement("action_type", true)
    serialDescriptor.addElement("type", true)
    serialDescriptor.addElement("action_attr", true)
    serialDescriptor.addElement("text", true)
    this.descriptor = serialDescriptor
  }

  /**
   * Serializers listed by element index; reordering this array without also reordering the
   * addElement calls would pair descriptors with the wrong fields.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable, MqttActionAttrSerializer.nullable, StringSerializer.nullable)

  override fun deserialize(decoder: Decoder): MqttCta {
    var reading: Boolean = true
    var actionType: String? = null
    var type: String? = null
    var actionAttr: MqttActionAttr? = null
    var text: String? = null
    // Bit i is set when element i was read: action_type 1, type 2, action_attr 4, text 8; for
    // example, input with only type and text yields 2 + 8 = 10.
    var seenMask: Int = 0
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    while (reading) {
      // Loops until -1 marks the end of the object; an index outside 0..3 throws
      // UnknownFieldException.
      val index: Int = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          reading = false
        }
        0 -> {
          actionType = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, actionType)
          seenMask = seenMask or 1
        }
        1 -> {
          type = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, type)
          seenMask = seenMask or 2
        }
        2 -> {
          // The nested object is decoded by MqttActionAttrSerializer, so its own deeplink handling
          // applies inside action_attr.
          actionAttr = composite.decodeNullableSerializableElement(descriptor, 2, MqttActionAttrSerializer, actionAttr)
          seenMask = seenMask or 4
        }
        3 -> {
          text = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, text)
          seenMask = seenMask or 8
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // The secondary constructor nulls each field whose bit is clear, so with mask 10 actionType
    // and actionAttr stay null.
    return app.messages.MqttCta(seenMask, actionType, type, actionAttr, text)
  }

  override fun serialize(encoder: Encoder, `value`: MqttCta) {
    val composite: CompositeEncoder = encoder.beginStructure(descriptor)
    // Each field is skipped while null unless the format requests defaults; written fields come
    // out in descriptor index order.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || `value`.actionType != null) composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, `value`.actionType)
    if (composite.shouldEncodeElementDefault(descriptor, 1) || `value`.type != null) composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, `value`.type)
    if (composite.shouldEncodeElementDefault(descriptor, 2) || `value`.actionAttr != null) composite.encodeNullableSerializableElement(descriptor, 2, MqttActionAttrSerializer, `value`.actionAttr)
    if (composite.shouldEncodeElementDefault(descriptor, 3) || `value`.text != null) composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, `value`.text)
    composite.endStructure(descriptor)
  }
}
