/*
 * Serializes SignificancePujaPayload, a block made of a section header, a title, an image, a
 * text-box description and an inset, as five optional keys. Decoding loops over whatever keys the
 * input holds, stores each one in a nullable local and builds the payload after DECODE_DONE.
 * Encoding writes each non-null field, or every field when the format encodes defaults. The
 * descriptor's index order ties together childSerializers, the decode branches and the encode
 * calls.
 */
package puja.payload

import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.SectionHeaderComponent
import app.components2.SectionHeaderComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object SignificancePujaPayloadSerializer : GeneratedSerializer<SignificancePujaPayload> {
  /**
   * All five elements are optional, so an empty object decodes to a payload whose fields are all
   * null.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.SignificancePujaPayload",
        this, 5).apply {
      addElement("section_header", true)
      addElement("title", true)
      addElement("image", true)
      addElement("description", true)
      addElement("inset", true)
    }

  /**
   * Entry i serves element i. The description is a TextBoxPayload and is read and written by
   * TextBoxPayloadSerializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SectionHeaderComponentSerializer.nullable,
      TitleComponentSerializer.nullable, MediaComponentSerializer.nullable,
      TextBoxPayloadSerializer.nullable, InsetsComponentSerializer.nullable)

  /**
   * Example: input with only title and inset yields SignificancePujaPayload(null, title, null,
   * null, inset). Any index outside 0 to 4 raises UnknownFieldException instead of being skipped.
   */
  override fun deserialize(decoder: Decoder): SignificancePujaPayload = decoder.decodeStructure(descriptor) {
    var sectionHeader: SectionHeaderComponent? = null
    var title: TitleComponent? = null
    var image: MediaComponent? = null
    var description: TextBoxPayload? = null
    var inset: Inset? = null
    while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> sectionHeader = decodeNullableSerializableElement(descriptor, 0,
            SectionHeaderComponentSerializer, sectionHeader)
        1 -> title = decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer,
            title)
        2 -> image = decodeNullableSerializableElement(descriptor, 2, MediaComponentSerializer,
            image)
        3 -> description = decodeNullableSerializableElement(descriptor, 3, TextBoxPayloadSerializer,
            description)
        4 -> inset = decodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer,
            inset)
        else -> throw UnknownFieldException(index)
      }
    }
    SignificancePujaPayload(sectionHeader, title, image, description, inset)
  }

  /**
   * With defaults off, encoding the payload from that example writes back only title and inset, so
   * a round trip keeps the same set of keys.
   */
  override fun serialize(encoder: Encoder, `value`: SignificancePujaPayload) {
    encoder.encodeStructure(descriptor) {
      if (shouldEncodeElementDefault(descriptor, 0) || value.sectionHeader != null) {
        encodeNullableSerializableElement(descriptor, 0, SectionHeaderComponentSerializer,
            value.sectionHeader)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
        encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.title)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.image != null) {
        encodeNullableSerializableElement(descriptor, 2, MediaComponentSerializer, value.image)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.description != null) {
        encodeNullableSerializableElement(descriptor, 3, TextBoxPayloadSerializer, value.description)
      }
      if (shouldEncodeElementDefault(descriptor, 4) || value.inset != null) {
        encodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer, value.inset)
      }
    }
  }
}
