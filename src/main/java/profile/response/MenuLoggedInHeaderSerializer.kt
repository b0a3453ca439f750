/*
 * Converts MenuLoggedInHeader to and from a structured format such as JSON under four optional
 * keys: user_name, profile_image_url, cta_edit_profile and stats. The descriptor fixes each key's
 * index, and childSerializers supplies one serializer per index in that same order. Both
 * deserialize and serialize dispatch on those indices, so all three must change together. The two
 * strings and the MenuCta use fixed serializers, while the stats list uses the lazy serializer at
 * slot 3 of MenuLoggedInHeader.serializers. Absent keys decode to null, or to an empty list for
 * stats, and these are the same values serialize may leave out.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object MenuLoggedInHeaderSerializer : GeneratedSerializer<MenuLoggedInHeader> {
  /**
   * Passing this lets the descriptor take element types from childSerializers. Every element is
   * optional, so input missing any key still decodes.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.MenuLoggedInHeader",
          this, 4).apply {
        addElement("user_name", isOptional = true)
        addElement("profile_image_url", isOptional = true)
        addElement("cta_edit_profile", isOptional = true)
        addElement("stats", isOptional = true)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Only slot 3 of the shared lazy array is read, and reading value creates the stats serializer
    // the first time it is needed.
    val `$childSerializers`: Array<Lazy<KSerializer<*>>> = MenuLoggedInHeader.serializers
    return arrayOf(String.serializer().nullable,
        String.serializer().nullable,
        MenuCtaSerializer.nullable, `$childSerializers`[3].value)
  }

  override fun deserialize(decoder: Decoder): MenuLoggedInHeader {
    val descriptor: SerialDescriptor = this.descriptor
    val dataInput = decoder.beginStructure(descriptor)
    val `$childSerializers`: Array<Lazy<KSerializer<*>>> = MenuLoggedInHeader.serializers
    var userName: String? = null
    var profileImageUrl: String? = null
    var ctaEditProfile: MenuCta? = null
    var stats: List<UserStatsUser>? = null
    var loop = true
    while (loop) {
      // decodeElementIndex returns -1 once the structure has no more keys. A repeated key is
      // decoded again and its later value overwrites the earlier one, and an index outside 0 to 3
      // throws UnknownFieldException.
      when (val index = dataInput.decodeElementIndex(descriptor)) {
        -1 -> loop = false
        0 -> userName = dataInput.decodeNullableSerializableElement(
            deserializer = String.serializer(),
            descriptor = descriptor,
            index = 0,
            previousValue = userName
        ) as String?
        1 -> profileImageUrl = dataInput.decodeNullableSerializableElement(
            deserializer = String.serializer(),
            descriptor = descriptor,
            index = 1,
            previousValue = profileImageUrl
        ) as String?
        2 -> ctaEditProfile = dataInput.decodeNullableSerializableElement(
            deserializer = MenuCtaSerializer,
            descriptor = descriptor,
            index = 2,
            previousValue = ctaEditProfile
        ) as MenuCta?
        3 -> stats = dataInput.decodeSerializableElement(
            deserializer = `$childSerializers`[3].value,
            descriptor = descriptor,
            index = 3,
            previousValue = stats
        ) as List<UserStatsUser>?
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure must run before returning so the decoder finishes the object. stats falls back
    // to an empty list when its key was absent, so {"user_name":"A"} yields
    // MenuLoggedInHeader("A", null, null, emptyList()).
    dataInput.endStructure(descriptor = descriptor)
    return MenuLoggedInHeader(userName, profileImageUrl, ctaEditProfile, stats ?: emptyList())
  }

  override fun serialize(encoder: Encoder, value: MenuLoggedInHeader) {
    val descriptor: SerialDescriptor = this.descriptor
    val dataOutput = encoder.beginStructure(descriptor)
    val `$childSerializers`: Array<Lazy<KSerializer<*>>> = MenuLoggedInHeader.serializers
    // An element is skipped only when the encoder says defaults should not be written and the
    // value equals its default. With userName null and defaults off, user_name is omitted;
    // otherwise it is written, as null if need be.
    if (dataOutput.shouldEncodeElementDefault(descriptor, 0).let { !it } && value.userName == null) {
      // Do nothing.
    } else {
      dataOutput.encodeNullableSerializableElement(
          serializer = String.serializer(),
          descriptor = descriptor,
          index = 0,
          value = value.userName
      )
    }
    if (dataOutput.shouldEncodeElementDefault(descriptor, 1).let { !it } && value.profileImageUrl
        == null) {
      // Do nothing.
    } else {
      dataOutput.encodeNullableSerializableElement(
          serializer = String.serializer(),
          descriptor = descriptor,
          index = 1,
          value = value.profileImageUrl
      )
    }
    if (dataOutput.shouldEncodeElementDefault(descriptor, 2).let { !it } && value.ctaEditProfile
        == null
    ) {
      // Do nothing.
    } else {
      dataOutput.encodeNullableSerializableElement(
          serializer = MenuCtaSerializer,
          descriptor = descriptor,
          index = 2,
          value = value.ctaEditProfile
      )
    }
    // The comparison uses list equality, so any list with zero entries counts as the default,
    // while a list with entries is written whatever the encoder's default setting.
    if (dataOutput.shouldEncodeElementDefault(descriptor, 3).let { !it } &&
          value.stats == emptyList<UserStatsUser>()) {
      // Do nothing.
    } else {
      dataOutput.encodeSerializableElement(
          serializer = `$childSerializers`[3].value as SerializationStrategy<List<UserStatsUser>>,
          descriptor = descriptor,
          index = 3,
          value = value.stats
      )
    }
    dataOutput.endStructure(descriptor = descriptor)
  }
}
