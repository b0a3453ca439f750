/*
 * Converts FloatingBottomCtaPayload to and from any kotlinx.serialization format by hand, element
 * by element. The descriptor fixes eight optional elements by index, childSerializers lists their
 * serializers in the same index order, and deserialize and serialize both dispatch on those
 * indices, so all three must change together. Decoding records which keys arrived in a bit mask
 * and hands it to the payload's bits constructor. Encoding writes only the non-null fields unless
 * the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object FloatingBottomCtaPayloadSerializer :
  GeneratedSerializer<FloatingBottomCtaPayload> {

  /**
   * The serial name string, not the Kotlin package, is the type's identity to formats;
   * elementsCount must equal the number of addElement calls below.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
  serialName = "com.fennevia.features.puja.model.l1.FloatingBottomCtaPayload",
  generatedSerializer = this,
  elementsCount = 8,
  ).apply {
    // The names are the wire keys, and their call order sets indices 0 to 7; true marks each one
    // optional, so a missing key is not an error while decoding.
    addElement("inset", true)
    addElement("icon", true)
    addElement("title", true)
    addElement("subtitle", true)
    addElement("action_button", true)
    addElement("close_button", true)
    addElement("bg_color", true)
    addElement("border", true)
  }

  /**
   * Entry i must serve element i, and the nullable wrappers let an explicit null decode; index 0
   * uses the insets serializer for the Inset field.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
  app.components2.InsetsComponentSerializer.nullable,
  app.components2.IconComponentSerializer.nullable,
  app.components2.TitleComponentSerializer.nullable,
  app.components2.TitleComponentSerializer.nullable,
  app.components2.ButtonComponentSerializer.nullable,
  app.components2.IconComponentSerializer.nullable,
  app.components2.ColorComponentSerializer.nullable,
  app.components2.BorderComponentSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): FloatingBottomCtaPayload {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    // Each decoded element sets bit 1 shl index, so bits ends as the set of keys seen; it starts
    // at 0 because nothing has arrived yet.
    var bits = 0
    var field0: app.components2.Inset? = null
    var field1: app.components2.IconComponent? = null
    var field2: app.components2.TitleComponent? = null
    var field3: app.components2.TitleComponent? = null
    var field4: app.components2.ButtonComponent? = null
    var field5: app.components2.IconComponent? = null
    var field6: app.components2.ColorComponent? = null
    var field7: app.components2.BorderComponent? = null
    var loop = true
    // Elements may come in any order and any of them may be absent; the format reports the next
    // index until -1, which ends the loop.
    while (loop) {
      // Any index other than -1 and 0 to 7 throws UnknownFieldException.
      when (val index = composite.decodeElementIndex(descriptor)) {
        -1 -> loop = false
        // The field's current value is passed as the previous one and the decoded result replaces
        // it; the cast restores the declared type.
        0 -> {
          field0 = composite.decodeNullableSerializableElement(
          descriptor,
          0,
          app.components2.InsetsComponentSerializer,
          field0,
          ) as app.components2.Inset?
          bits = bits or 1
        }
        1 -> {
          field1 = composite.decodeNullableSerializableElement(
          descriptor,
          1,
          app.components2.IconComponentSerializer,
          field1,
          ) as app.components2.IconComponent?
          bits = bits or 2
        }
        2 -> {
          field2 = composite.decodeNullableSerializableElement(
          descriptor,
          2,
          app.components2.TitleComponentSerializer,
          field2,
          ) as app.components2.TitleComponent?
          bits = bits or 4
        }
        3 -> {
          field3 = composite.decodeNullableSerializableElement(
          descriptor,
          3,
          app.components2.TitleComponentSerializer,
          field3,
          ) as app.components2.TitleComponent?
          bits = bits or 8
        }
        4 -> {
          field4 = composite.decodeNullableSerializableElement(
          descriptor,
          4,
          app.components2.ButtonComponentSerializer,
          field4,
          ) as app.components2.ButtonComponent?
          bits = bits or 16
        }
        5 -> {
          field5 = composite.decodeNullableSerializableElement(
          descriptor,
          5,
          app.components2.IconComponentSerializer,
          field5,
          ) as app.components2.IconComponent?
          bits = bits or 32
        }
        6 -> {
          field6 = composite.decodeNullableSerializableElement(
          descriptor,
          6,
          app.components2.ColorComponentSerializer,
          field6,
          ) as app.components2.ColorComponent?
          bits = bits or 64
        }
        7 -> {
          field7 = composite.decodeNullableSerializableElement(
          descriptor,
          7,
          app.components2.BorderComponentSerializer,
          field7,
          ) as app.components2.BorderComponent?
          bits = bits or 128
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure closes the object in the format and must follow the loop before the result is
    // built.
    composite.endStructure(descriptor)
    // Example: input with only title and border gives bits = 4 or 128 = 132, so the constructor
    // keeps those two fields and the other six stay null.
    return FloatingBottomCtaPayload(
    bits,
    field0,
    field1,
    field2,
    field3,
    field4,
    field5,
    field6,
    field7,
    )
  }

  /**
   * Writes elements in index order. Each element is written when its value is non-null or when
   * shouldEncodeElementDefault reports that the format wants defaults; otherwise null fields are
   * left out of the output.
   */
  override fun serialize(encoder: Encoder, value: FloatingBottomCtaPayload) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) composite.encodeNullableSerializableElement(
    descriptor,
    0,
    app.components2.InsetsComponentSerializer,
    value.inset,
    )
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.icon != null) composite.encodeNullableSerializableElement(
    descriptor,
    1,
    app.components2.IconComponentSerializer,
    value.icon,
    )
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.title != null) composite.encodeNullableSerializableElement(
    descriptor,
    2,
    app.components2.TitleComponentSerializer,
    value.title,
    )
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.subtitle != null) composite.encodeNullableSerializableElement(
    descriptor,
    3,
    app.components2.TitleComponentSerializer,
    value.subtitle,
    )
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.actionButton != null) composite.encodeNullableSerializableElement(
    descriptor,
    4,
    app.components2.ButtonComponentSerializer,
    value.actionButton,
    )
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.closeButton != null) composite.encodeNullableSerializableElement(
    descriptor,
    5,
    app.components2.IconComponentSerializer,
    value.closeButton,
    )
    if (composite.shouldEncodeElementDefault(descriptor, 6) || value.bgColor != null) composite.encodeNullableSerializableElement(
    descriptor,
    6,
    app.components2.ColorComponentSerializer,
    value.bgColor,
    )
    if (composite.shouldEncodeElementDefault(descriptor, 7) || value.border != null) composite.encodeNullableSerializableElement(
    descriptor,
    7,
    app.components2.BorderComponentSerializer,
    value.border,
    )
    // endStructure closes the object opened by beginStructure and is needed even when no element
    // was written.
    composite.endStructure(descriptor)
  }
}
