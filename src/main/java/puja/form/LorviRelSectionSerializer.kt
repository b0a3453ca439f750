/*
 * Converts LorviRelSection, a form section of eighteen elements, to and from a serial format. The
 * descriptor fixes each element's index, and childSerializers, deserialize and serialize all use
 * those indices. The fields list serializer at index 6 is read from LorviRelSection.serializers
 * rather than built here. Decoding takes elements in any order and requires only id, title and
 * type. When count, fields or show_address are absent, decoding fills them with 1, an empty list
 * and false. Encoding always writes the three required strings. It leaves out each optional
 * element that equals the value decoding would give it, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.form

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hand-written serializer for LorviRelSection; indices 0 to 17 follow descriptor order and each
 * sets bit 1 shl index in the decode mask.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object LorviRelSectionSerializer : GeneratedSerializer<LorviRelSection> {
   /**
    * Element order here is the index order for all three methods. Inserting an element in the
    * middle shifts every later index and mask bit.
    */
   override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.common.puja.form.LorviRelSection") {
      element("id", String.serializer().descriptor)
      element("title", String.serializer().descriptor)
      element("subtitle", String.serializer().nullable.descriptor, isOptional = true)
      element("type", String.serializer().descriptor)
      element("count", Int.serializer().descriptor, isOptional = true)
      // info_box and sarva_pitru_toggle nest other descriptors, so their shapes come from
      // LorviRelInfoBoxSerializer and SarvaPitruToggleSerializer.
      element("info_box", LorviRelInfoBoxSerializer.nullable.descriptor, isOptional = true)
      // The fields list serializer comes from LorviRelSection.serializers at index 6, so that
      // array must keep the list serializer at the same index as this element.
      element("fields", LorviRelSection.serializers[6].value.descriptor, isOptional = true)
      element("visible_when", String.serializer().nullable.descriptor, isOptional = true)
      // show_address is a non-null Boolean. It is optional only because decoding falls back to
      // false.
      element("show_address", Boolean.serializer().descriptor, isOptional = true)
      element("badge", String.serializer().nullable.descriptor, isOptional = true)
      element("footer_text", String.serializer().nullable.descriptor, isOptional = true)
      // enabled is a nullable Boolean, so unlike show_address it has three states, and an absent
      // value decodes to null.
      element("enabled", Boolean.serializer().nullable.descriptor, isOptional = true)
      element("image_url", String.serializer().nullable.descriptor, isOptional = true)
      element("checkbox_subtext", String.serializer().nullable.descriptor, isOptional = true)
      element("prompt", String.serializer().nullable.descriptor, isOptional = true)
      element("add_button_label", String.serializer().nullable.descriptor, isOptional = true)
      element("max_hint", String.serializer().nullable.descriptor, isOptional = true)
      element("sarva_pitru_toggle", SarvaPitruToggleSerializer.nullable.descriptor, isOptional = true)
   }

   /**
    * Entry k serves descriptor element k. count and show_address use non-null serializers because
    * their absence is covered by defaults, not by null.
    */
   override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
         String.serializer(),
         String.serializer(),
         String.serializer().nullable,
         String.serializer(),
         Int.serializer(),
         LorviRelInfoBoxSerializer.nullable,
         LorviRelSection.serializers[6].value,
         String.serializer().nullable,
         Boolean.serializer(),
         String.serializer().nullable,
         String.serializer().nullable,
         Boolean.serializer().nullable,
         String.serializer().nullable,
         String.serializer().nullable,
         String.serializer().nullable,
         String.serializer().nullable,
         String.serializer().nullable,
         SarvaPitruToggleSerializer.nullable
      )

   override fun deserialize(decoder: Decoder): LorviRelSection {
      // Local handle on LorviRelSection.serializers. Only entry 6 is used, for the fields list.
      val s0 = LorviRelSection.serializers
      // one bit per decoded element index
      var i = 0
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var type: String? = null
      // count stays null when absent and becomes 1 in the constructor call below, the same value
      // serialize treats as the default.
      var count: Int? = null
      var infoBox: LorviRelInfoBox? = null
      // Absent fields become an empty list at construction, never null.
      var fields: List<LorviRelFieldDef>? = null
      var visibleWhen: String? = null
      // showAddress starts at its default of false, so it needs no null fallback at construction.
      var showAddress = false
      var badge: String? = null
      var footerText: String? = null
      var enabled: Boolean? = null
      var imageUrl: String? = null
      var checkboxSubtext: String? = null
      var prompt: String? = null
      var addButtonLabel: String? = null
      var maxHint: String? = null
      var sarvaPitruToggle: ToggleConfig? = null
      val c = decoder.beginStructure(descriptor)
      var loop = true
      // Loops until decodeElementIndex returns -1, and an index above 17 throws
      // UnknownFieldException.
      while (loop) {
         when (val d = c.decodeElementIndex(descriptor)) {
            -1 -> loop = false
            0 -> { id = c.decodeStringElement(descriptor, 0); i = i or 0x1 }
            1 -> { title = c.decodeStringElement(descriptor, 1); i = i or 0x2 }
            // Optional strings go through decodeNullableSerializableElement. An explicit null
            // stays null and still sets the element's bit.
            2 -> { subtitle = c.decodeNullableSerializableElement(descriptor, 2, String.serializer(), subtitle); i = i or 0x4 }
            3 -> { type = c.decodeStringElement(descriptor, 3); i = i or 0x8 }
            // Bit 0x10 is 1 shl 4. Each case sets 1 shl its own index, up to 0x20000 for index 17.
            4 -> { count = c.decodeIntElement(descriptor, 4); i = i or 0x10 }
            // The nested box is decoded by LorviRelInfoBoxSerializer, which itself requires title
            // and message inside it.
            5 -> { infoBox = c.decodeNullableSerializableElement(descriptor, 5, LorviRelInfoBoxSerializer, infoBox); i = i or 0x20 }
            // The cast is unchecked; it holds only while serializers[6] decodes a List of
            // LorviRelFieldDef.
            6 -> { fields = c.decodeSerializableElement(descriptor, 6, s0[6].value as KSerializer<List<LorviRelFieldDef>>, fields); i = i or 0x40 }
            7 -> { visibleWhen = c.decodeNullableSerializableElement(descriptor, 7, String.serializer(), visibleWhen); i = i or 0x80 }
            // Reads a plain Boolean with no null handling, unlike enabled at index 11.
            8 -> { showAddress = c.decodeBooleanElement(descriptor, 8); i = i or 0x100 }
            9 -> { badge = c.decodeNullableSerializableElement(descriptor, 9, String.serializer(), badge); i = i or 0x200 }
            10 -> { footerText = c.decodeNullableSerializableElement(descriptor, 10, String.serializer(), footerText); i = i or 0x400 }
            11 -> { enabled = c.decodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), enabled); i = i or 0x800 }
            12 -> { imageUrl = c.decodeNullableSerializableElement(descriptor, 12, String.serializer(), imageUrl); i = i or 0x1000 }
            13 -> { checkboxSubtext = c.decodeNullableSerializableElement(descriptor, 13, String.serializer(), checkboxSubtext); i = i or 0x2000 }
            14 -> { prompt = c.decodeNullableSerializableElement(descriptor, 14, String.serializer(), prompt); i = i or 0x4000 }
            15 -> { addButtonLabel = c.decodeNullableSerializableElement(descriptor, 15, String.serializer(), addButtonLabel); i = i or 0x8000 }
            16 -> { maxHint = c.decodeNullableSerializableElement(descriptor, 16, String.serializer(), maxHint); i = i or 0x10000 }
            // The nested toggle is decoded by SarvaPitruToggleSerializer into a ToggleConfig.
            17 -> { sarvaPitruToggle = c.decodeNullableSerializableElement(descriptor, 17, SarvaPitruToggleSerializer, sarvaPitruToggle); i = i or 0x20000 }
            else -> throw UnknownFieldException(d)
         }
      }
      // Closes the structure opened by beginStructure before the required-field check runs.
      c.endStructure(descriptor)
      // id, title and type are required
      if ((i and 11) != 11) throwMissingFieldException(i, 11, descriptor)
      // Worked mask: input with id, title and count only gives i = 0x13, and 0x13 and 11 is 3, not
      // 11, so the check throws for the missing type. With all three required fields and no count,
      // the section gets count 1 and an empty fields list. The arguments are positional and follow
      // descriptor index order.
      return LorviRelSection(
         id!!, title!!, subtitle, type!!,
         count ?: 1, infoBox, fields ?: emptyList(), visibleWhen, showAddress, badge, footerText, enabled,
         imageUrl, checkboxSubtext, prompt, addButtonLabel, maxHint, sarvaPitruToggle
      )
   }

   /**
    * Writes elements in index order. Each optional element is guarded by
    * shouldEncodeElementDefault or by a test that it differs from its default.
    */
   override fun serialize(encoder: Encoder, value: LorviRelSection) {
      val s0 = LorviRelSection.serializers
      val c = encoder.beginStructure(descriptor)
      // id, title and type are written unconditionally because deserialize requires them.
      c.encodeStringElement(descriptor, 0, value.id)
      c.encodeStringElement(descriptor, 1, value.title)
      if (c.shouldEncodeElementDefault(descriptor, 2) || value.subtitle != null) {
         c.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.subtitle)
      }
      c.encodeStringElement(descriptor, 3, value.type)
      // A count of 1 is omitted, since decoding restores 1 when the key is absent, while a count
      // of 3 is written.
      if (c.shouldEncodeElementDefault(descriptor, 4) || value.count != 1) {
         c.encodeIntElement(descriptor, 4, value.count)
      }
      if (c.shouldEncodeElementDefault(descriptor, 5) || value.infoBox != null) {
         c.encodeNullableSerializableElement(descriptor, 5, LorviRelInfoBoxSerializer, value.infoBox)
      }
      // An empty fields list is omitted and comes back as an empty list on decode. A non-empty
      // list is written with the same cast serializer that deserialize uses.
      if (c.shouldEncodeElementDefault(descriptor, 6) || value.fields != emptyList<LorviRelFieldDef>()) {
         c.encodeSerializableElement(descriptor, 6, s0[6].value as KSerializer<List<LorviRelFieldDef>>, value.fields)
      }
      if (c.shouldEncodeElementDefault(descriptor, 7) || value.visibleWhen != null) {
         c.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.visibleWhen)
      }
      // showAddress is written only when true, unless defaults are requested, since absence
      // decodes to false.
      if (c.shouldEncodeElementDefault(descriptor, 8) || value.showAddress) {
         c.encodeBooleanElement(descriptor, 8, value.showAddress)
      }
      if (c.shouldEncodeElementDefault(descriptor, 9) || value.badge != null) {
         c.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.badge)
      }
      if (c.shouldEncodeElementDefault(descriptor, 10) || value.footerText != null) {
         c.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.footerText)
      }
      // enabled is written when it is true or false and omitted only when null.
      if (c.shouldEncodeElementDefault(descriptor, 11) || value.enabled != null) {
         c.encodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), value.enabled)
      }
      if (c.shouldEncodeElementDefault(descriptor, 12) || value.imageUrl != null) {
         c.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.imageUrl)
      }
      if (c.shouldEncodeElementDefault(descriptor, 13) || value.checkboxSubtext != null) {
         c.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.checkboxSubtext)
      }
      if (c.shouldEncodeElementDefault(descriptor, 14) || value.prompt != null) {
         c.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.prompt)
      }
      if (c.shouldEncodeElementDefault(descriptor, 15) || value.addButtonLabel != null) {
         c.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.addButtonLabel)
      }
      if (c.shouldEncodeElementDefault(descriptor, 16) || value.maxHint != null) {
         c.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.maxHint)
      }
      // A null toggle is omitted and decodes back to null.
      if (c.shouldEncodeElementDefault(descriptor, 17) || value.sarvaPitruToggle != null) {
         c.encodeNullableSerializableElement(descriptor, 17, SarvaPitruToggleSerializer, value.sarvaPitruToggle)
      }
      c.endStructure(descriptor)
   }
}
