/*
 * Reads and writes ReferralTutorial under three optional keys: the Boolean is_active and the
 * nullable strings icon_url and video_url. childSerializers builds its array directly rather than
 * reading a lazy serializer array. isActive is decoded with the primitive Boolean call and starts
 * as false, so a missing is_active key yields an inactive tutorial. When defaults are not written,
 * serialize leaves out false and null values.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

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
internal object ReferralTutorialSerializer : GeneratedSerializer<ReferralTutorial> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.ReferralTutorial",
          this, 3).apply {
        addElement("is_active", isOptional = true)
        addElement("icon_url", isOptional = true)
        addElement("video_url", isOptional = true)
      }

  /**
   * The order Boolean, String?, String? must match the descriptor's element indices 0, 1 and 2.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(),
      String.serializer().nullable, String.serializer().nullable)

  override fun deserialize(decoder: Decoder): ReferralTutorial {
    val descriptor: SerialDescriptor = this.descriptor
    val dataInput = decoder.beginStructure(descriptor)
    var iconUrl: String? = null
    // false is the value kept when is_active is absent. decodeBooleanElement yields a non-null
    // Boolean when the key is present.
    var isActive: Boolean = false
    var videoUrl: String? = null
    var loop = true
    while (loop) {
      // The loop runs until -1, the end-of-structure index. Any index other than 0, 1 or 2 throws
      // UnknownFieldException.
      when (val index = dataInput.decodeElementIndex(descriptor)) {
        -1 -> loop = false
        0 -> isActive = dataInput.decodeBooleanElement(
            descriptor = descriptor, index = 0
        )
        1 -> iconUrl = dataInput.decodeNullableSerializableElement(
            deserializer = String.serializer(),
            descriptor = descriptor,
            index = 1,
            previousValue = iconUrl
        )
        2 -> videoUrl = dataInput.decodeNullableSerializableElement(
            deserializer = String.serializer(),
            descriptor = descriptor,
            index = 2,
            previousValue = videoUrl
        )
        else -> throw UnknownFieldException(index)
      }
    }
    dataInput.endStructure(descriptor)
    return ReferralTutorial(isActive, iconUrl, videoUrl)
  }

  override fun serialize(encoder: Encoder, value: ReferralTutorial) {
    val descriptor: SerialDescriptor = this.descriptor
    val dataOutput = encoder.beginStructure(descriptor)
    // The empty branch is the skip case: with defaults not written, a false isActive is omitted.
    // For example, ReferralTutorial(false, null, null) encodes as an empty object, while true is
    // always written.
    if (dataOutput.shouldEncodeElementDefault(descriptor, 0).let { !it } && !value.isActive) {
    }
    else{
      dataOutput.encodeBooleanElement(
          descriptor = descriptor, index = 0, value = value.isActive
      )
    }
    if (dataOutput.shouldEncodeElementDefault(descriptor, 1).let { !it } && value.iconUrl == null) {
      // Do nothing.
    } else {
      dataOutput.encodeNullableSerializableElement(
          serializer = String.serializer(),
          descriptor = descriptor,
          index = 1,
          value = value.iconUrl
      )
    }
    if (dataOutput.shouldEncodeElementDefault(descriptor, 2).let { !it } && value.videoUrl == null) {
      // Do nothing.
    } else {
      dataOutput.encodeNullableSerializableElement(
          serializer = String.serializer(),
          descriptor = descriptor,
          index = 2,
          value = value.videoUrl
      )
    }
    dataOutput.endStructure(descriptor = descriptor)
  }
}
