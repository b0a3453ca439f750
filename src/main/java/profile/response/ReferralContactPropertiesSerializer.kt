/*
 * Reads and writes ReferralContactProperties as six optional keys: three strings (user_id,
 * username, contact_number), a ReferralDateOfJoin, and two lists of
 * ReferralContactPropertiesValue. Key order in the descriptor sets the indices that
 * childSerializers, deserialize and serialize all rely on, so adding or reordering a key means
 * editing all four places in step. Both lists use the lazy serializers at slots 4 and 5 of
 * ReferralContactProperties.serializers, while the date uses ReferralDateOfJoinSerializer made
 * nullable. Missing keys produce null, or an empty list for the two lists, and serialize can leave
 * out exactly those default values.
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
internal object ReferralContactPropertiesSerializer : GeneratedSerializer<ReferralContactProperties> {
  /**
   * Every element is marked optional, so input carrying only some of the six keys decodes without
   * error. Passing this gives the descriptor access to childSerializers for its element types.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.ReferralContactProperties",
          this, 6).apply {
        addElement("user_id", isOptional = true)
        addElement("username", isOptional = true)
        addElement("contact_number", isOptional = true)
        addElement("date_of_join", isOptional = true)
        addElement("user_properties_in_user_info", isOptional = true)
        addElement("user_properties_in_contact_list", isOptional = true)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Slots 4 and 5 of the lazy array are both read, and reading value creates each list
    // serializer the first time it is needed.
    val `$childSerializers`: Array<Lazy<KSerializer<*>>> = ReferralContactProperties.serializers
    return arrayOf(String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        ReferralDateOfJoinSerializer.nullable, `$childSerializers`[4].value,
        `$childSerializers`[5].value
    )
  }

  override fun deserialize(decoder: Decoder): ReferralContactProperties {
    val descriptor: SerialDescriptor = this.descriptor
    val dataInput = decoder.beginStructure(descriptor)
    val `$childSerializers`: Array<Lazy<KSerializer<*>>> = ReferralContactProperties.serializers
    var userId: String? = null
    var username: String? = null
    var contactNumber: String? = null
    var dateOfJoin: ReferralDateOfJoin? = null
    // The list variables start as null so an absent key can be told apart from a present one. The
    // constructor call below turns null into an empty list.
    var userPropertiesInUserInfo: List<ReferralContactPropertiesValue>? = null
    var userPropertiesInContactList: List<ReferralContactPropertiesValue>? = null
    var loop = true
    while (loop) {
      // The loop ends when decodeElementIndex returns -1. An index above 5 throws
      // UnknownFieldException, and a key that appears twice overwrites the value read first.
      when (val index = dataInput.decodeElementIndex(descriptor)) {
        -1 -> loop = false
        0 -> userId = dataInput.decodeNullableSerializableElement(
            deserializer = String.serializer(),
            descriptor = descriptor,
            index = 0,
            previousValue = userId
        ) as String?
        1 -> username = dataInput.decodeNullableSerializableElement(
            deserializer = String.serializer(),
            descriptor = descriptor,
            index = 1,
            previousValue = username
        ) as String?
        2 -> contactNumber = dataInput.decodeNullableSerializableElement(
            deserializer = String.serializer(),
            descriptor = descriptor,
            index = 2,
            previousValue = contactNumber
        ) as String?
        3 -> dateOfJoin = dataInput.decodeNullableSerializableElement(
            deserializer = ReferralDateOfJoinSerializer,
            descriptor = descriptor,
            index = 3,
            previousValue = dateOfJoin
        ) as ReferralDateOfJoin?
        4 -> userPropertiesInUserInfo = dataInput.decodeSerializableElement(
            deserializer = `$childSerializers`[4].value,
            descriptor = descriptor,
            index = 4,
            previousValue = userPropertiesInUserInfo
        ) as List<ReferralContactPropertiesValue>?
        5 -> userPropertiesInContactList = dataInput.decodeSerializableElement(
            deserializer = `$childSerializers`[5].value,
            descriptor = descriptor,
            index = 5,
            previousValue = userPropertiesInContactList
        ) as List<ReferralContactPropertiesValue>?
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure closes the object before construction. For input {"username":"b"}, the result
    // has username "b", null userId, contactNumber and dateOfJoin, and both lists empty.
    dataInput.endStructure(descriptor = descriptor)
    return ReferralContactProperties(userId,
        username,
        contactNumber,
        dateOfJoin,
        userPropertiesInUserInfo ?: emptyList(),
        userPropertiesInContactList ?: emptyList())
  }

  override fun serialize(encoder: Encoder, value: ReferralContactProperties) {
    val descriptor: SerialDescriptor = this.descriptor
    val dataOutput = encoder.beginStructure(descriptor)
    val `$childSerializers`: Array<Lazy<KSerializer<*>>> = ReferralContactProperties.serializers
    // Each element follows one rule: it is omitted only when the encoder declines to write
    // defaults and the value equals its default. The default is null for the first four elements
    // and an empty list for the last two.
    if (dataOutput.shouldEncodeElementDefault(descriptor, 0).let { !it } && value.userId == null) {
      // Do nothing.
    } else {
      dataOutput.encodeNullableSerializableElement(
          serializer = String.serializer(),
          descriptor = descriptor,
          index = 0,
          value = value.userId
      )
    }
    if (dataOutput.shouldEncodeElementDefault(descriptor, 1).let { !it } && value.username == null) {
      // Do nothing.
    } else {
      dataOutput.encodeNullableSerializableElement(
          serializer = String.serializer(),
          descriptor = descriptor,
          index = 1,
          value = value.username
      )
    }
    if (dataOutput.shouldEncodeElementDefault(descriptor, 2).let { !it } && value.contactNumber
        == null) {
      // Do nothing.
    } else {
      dataOutput.encodeNullableSerializableElement(
          serializer = String.serializer(),
          descriptor = descriptor,
          index = 2,
          value = value.contactNumber
      )
    }
    if (dataOutput.shouldEncodeElementDefault(descriptor, 3).let { !it } && value.dateOfJoin
        == null
    ) {
      // Do nothing.
    } else {
      dataOutput.encodeNullableSerializableElement(
          serializer = ReferralDateOfJoinSerializer,
          descriptor = descriptor,
          index = 3,
          value = value.dateOfJoin
      )
    }
    // List equality makes any list with zero entries match emptyList. An empty
    // userPropertiesInUserInfo is therefore dropped when defaults are not written, and a non-empty
    // one is encoded even then.
    if (dataOutput.shouldEncodeElementDefault(descriptor, 4).let { !it } &&
          value.userPropertiesInUserInfo == emptyList<ReferralContactPropertiesValue>()) {
      // Do nothing.
    } else {
      dataOutput.encodeSerializableElement(
          serializer = `$childSerializers`[4].value
              as SerializationStrategy<List<ReferralContactPropertiesValue>>,
          descriptor = descriptor,
          index = 4,
          value = value.userPropertiesInUserInfo
      )
    }
    if (dataOutput.shouldEncodeElementDefault(descriptor, 5).let { !it } &&
          value.userPropertiesInContactList == emptyList<ReferralContactPropertiesValue>()) {
      // Do nothing.
    } else {
      dataOutput.encodeSerializableElement(
          serializer = `$childSerializers`[5].value
              as SerializationStrategy<List<ReferralContactPropertiesValue>>,
          descriptor = descriptor,
          index = 5,
          value = value.userPropertiesInContactList
      )
    }
    dataOutput.endStructure(descriptor = descriptor)
  }
}
