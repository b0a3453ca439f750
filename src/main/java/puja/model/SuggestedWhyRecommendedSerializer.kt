/*
 * Converts SuggestedWhyRecommended, made of an eyebrow and message text, an avatar with a badge
 * icon, and background and edge colors, to and from any kotlinx.serialization format. Decoding
 * walks the elements the format reports and fills locals by index, and encoding writes each
 * non-null field in index order. The descriptor, childSerializers and both methods share index
 * order 0 to 5. Two elements use the text serializer and two use the color serializer, so only
 * that order keeps each pair apart.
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
public object SuggestedWhyRecommendedSerializer :
  GeneratedSerializer<SuggestedWhyRecommended> {

  /**
   * elementsCount 6 must equal the number of addElement calls; the serial name string identifies
   * the type to formats.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
  serialName = "com.fennevia.features.puja.model.l1.SuggestedWhyRecommended",
  generatedSerializer = this,
  elementsCount = 6,
  ).apply {
    // Call order sets the indices: eyebrow 0, message 1, avatar 2, avatar_badge_icon 3, bg_color
    // 4, edge_color 5. True makes each one optional.
    addElement("eyebrow", true)
    addElement("message", true)
    addElement("avatar", true)
    addElement("avatar_badge_icon", true)
    addElement("bg_color", true)
    addElement("edge_color", true)
  }

  /**
   * Entry i serves element i, and each is wrapped in nullable so an explicit null is accepted.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
  SuggestedTextSerializer.nullable,
  SuggestedTextSerializer.nullable,
  app.components2.MediaComponentSerializer.nullable,
  app.components2.IconComponentSerializer.nullable,
  SuggestedColorSerializer.nullable,
  SuggestedColorSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): SuggestedWhyRecommended {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var bits = 0
    var field0: SuggestedText? = null
    var field1: SuggestedText? = null
    var field2: app.components2.MediaComponent? = null
    var field3: app.components2.IconComponent? = null
    var field4: SuggestedColor? = null
    var field5: SuggestedColor? = null
    var loop = true
    // Reads until -1 in whatever order the format gives. An index outside 0 to 5 throws
    // UnknownFieldException, and a key that does not arrive leaves its local null.
    while (loop) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        -1 -> loop = false
        0 -> {
          // Passes the field's earlier value as the previous one and replaces it with the result,
          // so a repeated eyebrow key keeps its last value.
          field0 = composite.decodeNullableSerializableElement(
          descriptor,
          0,
          SuggestedTextSerializer,
          field0,
          ) as SuggestedText?
          bits = bits or 1
        }
        1 -> {
          field1 = composite.decodeNullableSerializableElement(
          descriptor,
          1,
          SuggestedTextSerializer,
          field1,
          ) as SuggestedText?
          bits = bits or 2
        }
        2 -> {
          field2 = composite.decodeNullableSerializableElement(
          descriptor,
          2,
          app.components2.MediaComponentSerializer,
          field2,
          ) as app.components2.MediaComponent?
          bits = bits or 4
        }
        3 -> {
          field3 = composite.decodeNullableSerializableElement(
          descriptor,
          3,
          app.components2.IconComponentSerializer,
          field3,
          ) as app.components2.IconComponent?
          bits = bits or 8
        }
        4 -> {
          field4 = composite.decodeNullableSerializableElement(
          descriptor,
          4,
          SuggestedColorSerializer,
          field4,
          ) as SuggestedColor?
          bits = bits or 16
        }
        // Edge color decodes with the same serializer as index 4; only the index sends it to
        // field5 rather than field4.
        5 -> {
          field5 = composite.decodeNullableSerializableElement(
          descriptor,
          5,
          SuggestedColorSerializer,
          field5,
          ) as SuggestedColor?
          bits = bits or 32
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure must run after the loop and before the result is built.
    composite.endStructure(descriptor)
    // The fields go to the constructor by position in index order, eyebrow first.
    return SuggestedWhyRecommended(
    field0,
    field1,
    field2,
    field3,
    field4,
    field5,
    )
  }

  /**
   * Each element is written only when it is non-null or when shouldEncodeElementDefault asks for
   * defaults. For example, a value with only message and edgeColor set writes indices 1 and 5 and
   * nothing else, unless defaults are requested.
   */
  override fun serialize(encoder: Encoder, value: SuggestedWhyRecommended) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.eyebrow != null) composite.encodeNullableSerializableElement(
    descriptor,
    0,
    SuggestedTextSerializer,
    value.eyebrow,
    )
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.message != null) composite.encodeNullableSerializableElement(
    descriptor,
    1,
    SuggestedTextSerializer,
    value.message,
    )
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.avatar != null) composite.encodeNullableSerializableElement(
    descriptor,
    2,
    app.components2.MediaComponentSerializer,
    value.avatar,
    )
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.avatarBadgeIcon != null) composite.encodeNullableSerializableElement(
    descriptor,
    3,
    app.components2.IconComponentSerializer,
    value.avatarBadgeIcon,
    )
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.bgColor != null) composite.encodeNullableSerializableElement(
    descriptor,
    4,
    SuggestedColorSerializer,
    value.bgColor,
    )
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.edgeColor != null) composite.encodeNullableSerializableElement(
    descriptor,
    5,
    SuggestedColorSerializer,
    value.edgeColor,
    )
    composite.endStructure(descriptor)
  }
}
