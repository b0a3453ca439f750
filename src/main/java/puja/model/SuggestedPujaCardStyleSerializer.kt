/*
 * Converts SuggestedPujaCardStyle, made of the card's border, list border, shadow, title line
 * limit and shimmer flag, to and from any kotlinx.serialization format. The descriptor,
 * childSerializers and both methods share index order 0 to 4. Four elements are nullable objects
 * or a nullable Int. Shimmer is a plain Boolean, read and written with the Boolean element calls,
 * and it defaults to false when absent.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.model

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object SuggestedPujaCardStyleSerializer :
  GeneratedSerializer<SuggestedPujaCardStyle> {

  /**
   * elementsCount 5 must equal the number of addElement calls below.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
  serialName = "com.fennevia.features.puja.model.l1.SuggestedPujaCardStyle",
  generatedSerializer = this,
  elementsCount = 5,
  ).apply {
    // Keys take indices 0 to 4 in call order, and all are optional. Border and list_border share
    // one serializer, so only this order tells them apart.
    addElement("border", true)
    addElement("list_border", true)
    addElement("elevation", true)
    addElement("title_max_lines", true)
    addElement("shimmer", true)
  }

  /**
   * Entry i serves element i; the four nullable entries accept null, while shimmer's entry is a
   * plain Boolean serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
  SuggestedStrokeSerializer.nullable,
  SuggestedStrokeSerializer.nullable,
  SuggestedShadowSerializer.nullable,
  Int.serializer().nullable,
  Boolean.serializer(),
  )

  override fun deserialize(decoder: Decoder): SuggestedPujaCardStyle {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var bits = 0
    var field0: SuggestedStroke? = null
    var field1: SuggestedStroke? = null
    var field2: SuggestedShadow? = null
    var field3: Int? = null
    // Shimmer starts as false, so false is its value when the key is missing.
    var field4 = false
    var loop = true
    // Loops until -1 over elements in any order; any other unknown index throws
    // UnknownFieldException.
    while (loop) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        -1 -> loop = false
        0 -> {
          field0 = composite.decodeNullableSerializableElement(
          descriptor,
          0,
          SuggestedStrokeSerializer,
          field0,
          ) as SuggestedStroke?
          bits = bits or 1
        }
        1 -> {
          field1 = composite.decodeNullableSerializableElement(
          descriptor,
          1,
          SuggestedStrokeSerializer,
          field1,
          ) as SuggestedStroke?
          bits = bits or 2
        }
        2 -> {
          field2 = composite.decodeNullableSerializableElement(
          descriptor,
          2,
          SuggestedShadowSerializer,
          field2,
          ) as SuggestedShadow?
          bits = bits or 4
        }
        3 -> {
          // Max lines decodes as a nullable Int, so a null in the input leaves it null rather than
          // zero.
          field3 = composite.decodeNullableSerializableElement(
          descriptor,
          3,
          Int.serializer(),
          field3,
          ) as Int?
          bits = bits or 8
        }
        4 -> {
          // decodeBooleanElement reads a bare Boolean and takes no previous value.
          field4 = composite.decodeBooleanElement(descriptor, 4)
          bits = bits or 16
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // The fields go to the constructor by position, in index order.
    return SuggestedPujaCardStyle(
    field0,
    field1,
    field2,
    field3,
    field4,
    )
  }

  override fun serialize(encoder: Encoder, value: SuggestedPujaCardStyle) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.border != null) composite.encodeNullableSerializableElement(
    descriptor,
    0,
    SuggestedStrokeSerializer,
    value.border,
    )
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.listBorder != null) composite.encodeNullableSerializableElement(
    descriptor,
    1,
    SuggestedStrokeSerializer,
    value.listBorder,
    )
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.elevation != null) composite.encodeNullableSerializableElement(
    descriptor,
    2,
    SuggestedShadowSerializer,
    value.elevation,
    )
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.titleMaxLines != null) composite.encodeNullableSerializableElement(
    descriptor,
    3,
    Int.serializer(),
    value.titleMaxLines,
    )
    // Shimmer is written when it is true or when defaults are requested. False is left out, and
    // decoding a missing key restores false, so the value round-trips either way.
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.shimmer) composite.encodeBooleanElement(
    descriptor,
    4,
    value.shimmer,
    )
    composite.endStructure(descriptor)
  }
}
