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

object MqttActionAttrSerializer : GeneratedSerializer<MqttActionAttr> {
  /**
   * Built once in init and shared by deserialize and serialize; element index 0 is the only key
   * either method reads or writes.
   */
  public override val descriptor: SerialDescriptor

  init {
    // The serial name is fixed to the "com.fennevia.features.mqtt.model" path, independent of this
    // package.
    val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.mqtt.model.MqttActionAttr", this, 1)
    // The optional flag lets input leave out "deeplink" without a missing-field error; the value
    // then stays null.
    serialDescriptor.addElement("deeplink", true)
    this.descriptor = serialDescriptor
  }

  /**
   * Position 0 here must match element 0 of the descriptor; the nullable wrapper marks the field
   * as accepting null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)

  override fun deserialize(decoder: Decoder): MqttActionAttr {
    var reading: Boolean = true
    var deeplink: String? = null
    var seenMask: Int = 0
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    while (reading) {
      // Returns an element index until the structure ends, then -1; any index other than 0 throws,
      // so the loop ends only on -1 or an exception.
      val index: Int = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          reading = false
        }
        0 -> {
          deeplink = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, deeplink)
          // Bit 0 records that the key was present, even when its value was null; the mask goes
          // with the value into the MqttActionAttr constructor.
          seenMask = seenMask or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return app.messages.MqttActionAttr(seenMask, deeplink)
  }

  override fun serialize(encoder: Encoder, `value`: MqttActionAttr) {
    val composite: CompositeEncoder = encoder.beginStructure(descriptor)
    // The key is written when the value is non-null or when the format asks for defaults; under
    // default settings a null deeplink gives an empty object.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || `value`.deeplink != null) composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, `value`.deeplink)
    composite.endStructure(descriptor)
  }
}
