/*
 * Reads and writes ReferralNetworkTab as four optional nullable strings: title, description, type
 * and description_type. Each element's descriptor index selects its serializer in
 * childSerializers, its branch in deserialize and its block in serialize, so these must stay
 * aligned. Decoding accepts keys in any order and leaves absent ones null. Encoding emits elements
 * in index order and omits null values unless the encoder requests defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ReferralNetworkTabSerializer : GeneratedSerializer<ReferralNetworkTab> {
  /**
   * The serial names here, such as description_type, are the keys in the encoded form. Kotlin
   * property names like descriptionType are not written.
   */
  override val descriptor: SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
              "com.fennevia.features.profile.network.response.ReferralNetworkTab",
              this,
              4,
          )
          .apply {
            addElement("title", isOptional = true)
            addElement("description", isOptional = true)
            addElement("type", isOptional = true)
            addElement("description_type", isOptional = true)
          }

  /**
   * Four nullable string serializers, one for each element index 0 to 3.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
      )

  override fun deserialize(decoder: Decoder): ReferralNetworkTab {
    val dec = decoder.beginStructure(descriptor)
    var title: String? = null
    var description: String? = null
    var type: String? = null
    var descriptionType: String? = null
    // Cleared only by DECODE_DONE. Unknown indices leave the loop through the exception below.
    var done = false
    while (!done) {
      when (val idx = dec.decodeElementIndex(descriptor)) {
        0 ->
            title =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    title,
                )
        1 ->
            description =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    description,
                )
        // type is stored as a raw string, and nothing here limits it to particular values.
        2 ->
            type =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    type,
                )
        3 ->
            descriptionType =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    descriptionType,
                )
        // Indices outside 0..3 raise UnknownFieldException rather than being skipped.
        CompositeDecoder.DECODE_DONE -> done = true
        else -> throw UnknownFieldException(idx)
      }
    }
    // The object is built only after endStructure, so a decoding error inside the structure yields
    // no partial ReferralNetworkTab.
    dec.endStructure(descriptor)
    return ReferralNetworkTab(
        title = title,
        description = description,
        type = type,
        descriptionType = descriptionType,
    )
  }

  override fun serialize(
      encoder: Encoder,
      value: ReferralNetworkTab,
  ) {
    val enc = encoder.beginStructure(descriptor)
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          0,
          String.serializer(),
          value.title,
      )
    }
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.description != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          1,
          String.serializer(),
          value.description,
      )
    }
    if (enc.shouldEncodeElementDefault(descriptor, 2) || value.type != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          2,
          String.serializer(),
          value.type,
      )
    }
    // Each block writes its element when it is non-null or when defaults are requested. With all
    // four values null and default Json settings, the output is an empty object.
    if (enc.shouldEncodeElementDefault(descriptor, 3) || value.descriptionType != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          3,
          String.serializer(),
          value.descriptionType,
      )
    }
    // Closes the structure opened above, pairing the single beginStructure call with one
    // endStructure.
    enc.endStructure(descriptor)
  }
}
