/*
 * Converts FloatingPromoPayload, a four-part optional payload of inset, icon, title and background
 * color, to and from any kotlinx.serialization format. The descriptor, childSerializers and the
 * index branches of deserialize and serialize share one index order, 0 to 3, so a change to one
 * must be mirrored in all of them. Absent keys leave their field null, and null fields are skipped
 * on output unless the format encodes defaults.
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
public object FloatingPromoPayloadSerializer :
  GeneratedSerializer<FloatingPromoPayload> {

  /**
   * elementsCount 4 must match the addElement calls below; the serial name string is what formats
   * see.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
  serialName = "com.fennevia.features.puja.model.l1.FloatingPromoPayload",
  generatedSerializer = this,
  elementsCount = 4,
  ).apply {
    // Call order sets indices 0 to 3, and true marks each key optional, so missing keys decode as
    // null.
    addElement("inset", true)
    addElement("icon", true)
    addElement("title", true)
    addElement("bg_color", true)
  }

  /**
   * Entry i serves element i; the nullable wrappers allow an explicit null in the input.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
  app.components2.InsetsComponentSerializer.nullable,
  app.components2.IconComponentSerializer.nullable,
  app.components2.TitleComponentSerializer.nullable,
  app.components2.ColorComponentSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): FloatingPromoPayload {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var bits = 0
    var field0: app.components2.Inset? = null
    var field1: app.components2.IconComponent? = null
    var field2: app.components2.TitleComponent? = null
    var field3: app.components2.ColorComponent? = null
    var loop = true
    // Reads elements in whatever order the format gives until -1; an index outside 0 to 3 throws
    // UnknownFieldException.
    while (loop) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        -1 -> loop = false
        0 -> {
          // The field's earlier value is passed as the previous one and the new result replaces
          // it, so a repeated key keeps its last value.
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
          app.components2.ColorComponentSerializer,
          field3,
          ) as app.components2.ColorComponent?
          bits = bits or 8
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Closes the structure before the payload is built; the four fields go to the constructor in
    // index order.
    composite.endStructure(descriptor)
    return FloatingPromoPayload(
    field0,
    field1,
    field2,
    field3,
    )
  }

  /**
   * Each element is written in index order when it is non-null or when shouldEncodeElementDefault
   * asks for defaults, and endStructure then closes the object.
   */
  override fun serialize(encoder: Encoder, value: FloatingPromoPayload) {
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
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.bgColor != null) composite.encodeNullableSerializableElement(
    descriptor,
    3,
    app.components2.ColorComponentSerializer,
    value.bgColor,
    )
    composite.endStructure(descriptor)
  }
}
