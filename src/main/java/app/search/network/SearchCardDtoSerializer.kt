/*
 * Converts SearchCardDto to and from a nine-element structure whose order is fixed by the
 * descriptor below. Decoding reads elements in any order and marks each one seen in a bit mask. It
 * fails if "type" never arrived, then fills each missing element with its constructor default.
 * Encoding always writes type, and writes every other element only when it differs from its
 * default or the encoder asks for defaults. The two polymorphic lists take their serializers from
 * SearchCardDto.lazySerializers at positions 4 and 6, so those positions must stay in step with
 * the descriptor indices.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.search.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SearchCardDtoSerializer : GeneratedSerializer<SearchCardDto> {
  /**
   * The index given here is the number used in every when branch, bit mask and lazySerializers
   * slot. Only type is marked non-optional, and that is what makes decoding demand it.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.search.network.SearchCardDto", this, 9).apply {
    addElement("type", isOptional = false)
    addElement("visible", isOptional = true)
    addElement("store_list_item", isOptional = true)
    addElement("pooja_list_item_large", isOptional = true)
    addElement("filter_tag", isOptional = true)
    addElement("search_list_item_small", isOptional = true)
    addElement("search_chips", isOptional = true)
    addElement("section_title", isOptional = true)
    addElement("view_all", isOptional = true)
  }

  /**
   * These are returned in descriptor order. Every element except type and visible is wrapped as
   * nullable, matching the nullable constructor parameters.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val localLazy = SearchCardDto.lazySerializers
    return arrayOf(
        String.serializer(),
        Boolean.serializer(),
        StoreListItemDto.serializer().nullable,
        PoojaListItemLargeDto.serializer().nullable,
        localLazy[4]!!.value.nullable,
        SearchListItemSmallDto.serializer().nullable,
        localLazy[6]!!.value.nullable,
        SectionTitleDto.serializer().nullable,
        ViewAllDto.serializer().nullable,
        )
  }

  override fun deserialize(decoder: Decoder): SearchCardDto {
    val localDesc = descriptor
    val composite = decoder.beginStructure(localDesc)
    val localLazy = SearchCardDto.lazySerializers
    
    // One bit per element that was present in the input
    var bitMask0 = 0
    // Each element has its own holder that starts at null. The mask, not the holder, tells whether
    // the input supplied the element, because a present element may itself decode to null.
    var field0: String? = null
    var field1: Boolean? = null
    var field2: StoreListItemDto? = null
    var field3: PoojaListItemLargeDto? = null
    var field4: List<Any>? = null
    var field5: SearchListItemSmallDto? = null
    var field6: List<Any>? = null
    var field7: SectionTitleDto? = null
    var field8: ViewAllDto? = null
    
    // decodeElementIndex returns the next element's index, or DECODE_DONE at the end of the
    // structure. An index with no branch below ends in SerializationException.
    loop@ while (true) {
      val index = composite.decodeElementIndex(localDesc)
      when (index) {
        0 -> {
          // Strings and booleans are read with primitive calls, which never return null.
          field0 = composite.decodeStringElement(localDesc, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          field1 = composite.decodeBooleanElement(localDesc, 1)
          bitMask0 = bitMask0 or 2
        }
        2 -> {
          field2 = composite.decodeNullableSerializableElement(localDesc, 2, StoreListItemDto.serializer(), field2)
          bitMask0 = bitMask0 or 4
        }
        3 -> {
          field3 = composite.decodeNullableSerializableElement(localDesc, 3, PoojaListItemLargeDto.serializer(), field3)
          bitMask0 = bitMask0 or 8
        }
        4 -> {
          // The forced lazy list serializer for filter_tag is used here, and the same pattern
          // serves search_chips at index 6.
          field4 = composite.decodeNullableSerializableElement(localDesc, 4, localLazy[4]!!.value, field4)
          bitMask0 = bitMask0 or 16
        }
        5 -> {
          field5 = composite.decodeNullableSerializableElement(localDesc, 5, SearchListItemSmallDto.serializer(), field5)
          bitMask0 = bitMask0 or 32
        }
        6 -> {
          field6 = composite.decodeNullableSerializableElement(localDesc, 6, localLazy[6]!!.value, field6)
          bitMask0 = bitMask0 or 64
        }
        7 -> {
          field7 = composite.decodeNullableSerializableElement(localDesc, 7, SectionTitleDto.serializer(), field7)
          bitMask0 = bitMask0 or 128
        }
        8 -> {
          field8 = composite.decodeNullableSerializableElement(localDesc, 8, ViewAllDto.serializer(), field8)
          // Each bit value is 1 shifted left by the index, so 256 marks index 8 and all nine
          // elements fit in one Int.
          bitMask0 = bitMask0 or 256
        }
        CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    composite.endStructure(localDesc)
    
    // "type" is required
    if ((bitMask0 and 1) != 1) {
      // The required mask is 1, which covers type alone. Example: input with only "view_all" gives
      // a mask of 256, and the exception reports the missing element through the descriptor's
      // names.
      throwMissingFieldException(bitMask0, 1, localDesc)
    }
    // Unwrapping is sound here because bit 1 is set only after decodeStringElement has stored a
    // non-null string.
    val field0Local = field0!!
    // An absent "visible" becomes true, matching the constructor default; a present one is used as
    // read.
    val field1Local = if ((bitMask0 and 2) != 0) field1!! else true
    // For the nullable sections, an absent key and an explicit null both end up as null.
    val field2Local = if ((bitMask0 and 4) != 0) field2 else null
    val field3Local = if ((bitMask0 and 8) != 0) field3 else null
    val field4Local = if ((bitMask0 and 16) != 0) field4 else null
    val field5Local = if ((bitMask0 and 32) != 0) field5 else null
    val field6Local = if ((bitMask0 and 64) != 0) field6 else null
    val field7Local = if ((bitMask0 and 128) != 0) field7 else null
    val field8Local = if ((bitMask0 and 256) != 0) field8 else null
    val instance = SearchCardDto(
        type = field0Local,
        visible = field1Local,
        storeListItem = field2Local,
        poojaListItemLarge = field3Local,
        filterTag = field4Local,
        searchListItemSmall = field5Local,
        searchChips = field6Local,
        sectionTitle = field7Local,
        viewAll = field8Local,
        )
    
    return instance
  }

  override fun serialize(encoder: Encoder, value: SearchCardDto) {
    val localDesc = descriptor
    val composite = encoder.beginStructure(localDesc)
    val localLazy = SearchCardDto.lazySerializers
    
    // type has no default, so it is written unconditionally.
    composite.encodeStringElement(localDesc, 0, value.type)
    // Example: visible = false is always written, while visible = true is dropped unless the
    // encoder requests defaults.
    if (composite.shouldEncodeElementDefault(localDesc, 1) || (value.visible != true)) {
      composite.encodeBooleanElement(localDesc, 1, value.visible)
    }
    // The same rule keeps null sections out of the output. When defaults are requested, a null is
    // written explicitly through the nullable encoding.
    if (composite.shouldEncodeElementDefault(localDesc, 2) || (value.storeListItem != null)) {
      composite.encodeNullableSerializableElement(localDesc, 2, StoreListItemDto.serializer(), value.storeListItem)
    }
    if (composite.shouldEncodeElementDefault(localDesc, 3) || (value.poojaListItemLarge != null)) {
      composite.encodeNullableSerializableElement(localDesc, 3, PoojaListItemLargeDto.serializer(), value.poojaListItemLarge)
    }
    if (composite.shouldEncodeElementDefault(localDesc, 4) || (value.filterTag != null)) {
      composite.encodeNullableSerializableElement(localDesc, 4, localLazy[4]!!.value, value.filterTag)
    }
    if (composite.shouldEncodeElementDefault(localDesc, 5) || (value.searchListItemSmall != null)) {
      composite.encodeNullableSerializableElement(localDesc, 5, SearchListItemSmallDto.serializer(), value.searchListItemSmall)
    }
    if (composite.shouldEncodeElementDefault(localDesc, 6) || (value.searchChips != null)) {
      composite.encodeNullableSerializableElement(localDesc, 6, localLazy[6]!!.value, value.searchChips)
    }
    if (composite.shouldEncodeElementDefault(localDesc, 7) || (value.sectionTitle != null)) {
      composite.encodeNullableSerializableElement(localDesc, 7, SectionTitleDto.serializer(), value.sectionTitle)
    }
    if (composite.shouldEncodeElementDefault(localDesc, 8) || (value.viewAll != null)) {
      composite.encodeNullableSerializableElement(localDesc, 8, ViewAllDto.serializer(), value.viewAll)
    }
    composite.endStructure(localDesc)
  }
}
