/*
 * Converts MenuMembership to and from a structure of four optional elements: badge, section_title,
 * card and deeplink. The element indices fixed by the descriptor are shared by childSerializers,
 * deserialize and serialize, so adding or reordering an element means changing all of them
 * together. Decoding fills locals from whatever indices the input reports and builds the object at
 * the end. Encoding writes elements in index order and leaves out null ones unless the format asks
 * for defaults.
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
object MenuMembershipSerializer : GeneratedSerializer<MenuMembership> {
  /**
   * The count 4 must match the addElement calls below, and formats see this serial name rather
   * than the class name.
   */
  override val descriptor: SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
              "com.fennevia.features.profile.network.response.MenuMembership",
              this,
              4,
          )
          .apply {
            // All four elements are optional, so an absent key leaves that property null instead
            // of failing.
            addElement("badge", isOptional = true)
            addElement("section_title", isOptional = true)
            addElement("card", isOptional = true)
            addElement("deeplink", isOptional = true)
          }

  /**
   * Entry n serializes element n, and card is the only nested structure.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          String.serializer().nullable,
          String.serializer().nullable,
          MenuMembershipCardSerializer.nullable,
          String.serializer().nullable,
      )

  override fun deserialize(decoder: Decoder): MenuMembership {
    val dec = decoder.beginStructure(descriptor)
    var badge: String? = null
    var sectionTitle: String? = null
    var card: MenuMembershipCard? = null
    var deeplink: String? = null
    // Becomes true only on DECODE_DONE, and elements may arrive in any order.
    var done = false
    while (!done) {
      when (val idx = dec.decodeElementIndex(descriptor)) {
        // If an index repeats, the later value overwrites the earlier one.
        0 ->
            badge =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    badge,
                )
        1 ->
            sectionTitle =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    sectionTitle,
                )
        2 ->
            card =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    MenuMembershipCardSerializer,
                    card,
                )
        3 ->
            deeplink =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    deeplink,
                )
        // An index outside 0..3 that is not DECODE_DONE stops decoding with UnknownFieldException.
        CompositeDecoder.DECODE_DONE -> done = true
        else -> throw UnknownFieldException(idx)
      }
    }
    // The structure is closed before the object is built so the format can finish reading its end.
    dec.endStructure(descriptor)
    return MenuMembership(
        badge = badge,
        sectionTitle = sectionTitle,
        card = card,
        deeplink = deeplink,
    )
  }

  override fun serialize(
      encoder: Encoder,
      value: MenuMembership,
  ) {
    val enc = encoder.beginStructure(descriptor)
    // With default Json settings a null badge writes no key at all, while a non-null badge is
    // always written.
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.badge != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          0,
          String.serializer(),
          value.badge,
      )
    }
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.sectionTitle != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          1,
          String.serializer(),
          value.sectionTitle,
      )
    }
    if (enc.shouldEncodeElementDefault(descriptor, 2) || value.card != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          2,
          MenuMembershipCardSerializer,
          value.card,
      )
    }
    if (enc.shouldEncodeElementDefault(descriptor, 3) || value.deeplink != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          3,
          String.serializer(),
          value.deeplink,
      )
    }
    enc.endStructure(descriptor)
  }
}
