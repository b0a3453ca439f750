/*
 * Converts StoryCtaDto to and from a two-element structure: a string type at index 0 and an
 * optional payload at index 1, which goes to a payload serializer. The init block fixes the
 * element names and their order. childSerializers, deserialize and serialize all refer to elements
 * by those same indices, so all four members must change together.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.dashboard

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
public object StoryCtaDtoSerializer : GeneratedSerializer<app.dashboard.StoryCtaDto> {
  public override val descriptor: SerialDescriptor

  init {
    val pluginDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.stories.model.StoryCtaDto", this, 2)
    // Both elements are marked optional, so input may leave out either key and the starting value
    // in deserialize is kept.
    pluginDescriptor.addElement("type", true)
    pluginDescriptor.addElement("payload", true)
    descriptor = pluginDescriptor
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    val payloadSerializer = app.dashboard.StoryCtaPayloadSerializer
    val nullablePayloadSerializer = payloadSerializer.nullable
    return arrayOf(stringSerializer, nullablePayloadSerializer)
  }

  public override fun deserialize(decoder: Decoder): app.dashboard.StoryCtaDto {
    var decoding = true
    val input = decoder.beginStructure(descriptor)
    // These starting values act as the defaults: input {} yields type "" and payload null.
    var type = ""
    var payload: app.dashboard.StoryCtaPayloadDto? = null
    val payloadSerializer = app.dashboard.StoryCtaPayloadDto.serializer()
    while (decoding) {
      // -1 means the decoder has no more elements; any index other than 0 or 1 raises
      // UnknownFieldException.
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        -1 -> decoding = false
        0 -> {
          type = input.decodeStringElement(descriptor, 0)
        }
        1 -> {
          // The earlier payload is passed as the old value, in case the key appears twice.
          payload = input.decodeNullableSerializableElement(descriptor, 1, payloadSerializer, payload)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    return app.dashboard.StoryCtaDto(
        type = type,
        payload = payload
    )
  }

  public override fun serialize(encoder: Encoder, value: app.dashboard.StoryCtaDto) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // An element is written only when the format asks for defaults or the value differs from its
    // default, so type "" is otherwise skipped.
    if (output.shouldEncodeElementDefault(desc, 0) || value.type != "") {
      output.encodeStringElement(desc, 0, value.type)
    }
    if (output.shouldEncodeElementDefault(desc, 1) || value.payload != null) {
      output.encodeNullableSerializableElement(desc, 1, app.dashboard.StoryCtaPayloadSerializer, value.payload)
    }
    output.endStructure(desc)
  }
}
