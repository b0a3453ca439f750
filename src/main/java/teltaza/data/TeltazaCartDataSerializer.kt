/*
 * Converts TeltazaCartData to and from kotlinx.serialization formats as eleven optional elements.
 * They cover the page title, cart cards, CTAs, warning and inactive messages, the place-order body
 * and three validity flags. The descriptor sets element names and indices, and childSerializers,
 * deserialize and serialize must keep that same order. deserialize reads elements in whatever
 * order the decoder yields them, records each in the bit mask, and hands mask and values to the
 * constructor. serialize skips each element whose value equals its default of null, an empty list
 * or false, unless the format asks for defaults.
 */
package teltaza.data

import app.navigation2.ui2
import app.story.StoryDetailsBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for TeltazaCartData with eleven optional elements; the mask needs bits 0x001 through
 * 0x400.
 */
internal object TeltazaCartDataSerializer : GeneratedSerializer<TeltazaCartData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.teltaza.data.TeltazaCartData",
            this,
            11
        ).apply {
            // The order of these eleven calls fixes indices 0 to 10. Formats read and write these
            // snake_case keys, not the Kotlin property names.
            addElement("page_title", true)
            addElement("cards", true)
            addElement("deliverable", true)
            addElement("cta", true)
            addElement("warning_message", true)
            addElement("checkout_cta", true)
            addElement("place_order_body", true)
            addElement("is_store_invalid", true)
            addElement("is_all_items_inactive", true)
            addElement("is_cart_invalid", true)
            addElement("inactive_message", true)
        }

      /**
       * Index 1 takes its list serializer from TeltazaCartData.lazySerializers, and the same
       * entry is used in deserialize and serialize so all three agree.
       */
      override fun childSerializers(): Array<KSerializer<*>> {
      // The Booleans at indices 2, 7, 8 and 9 use BooleanSerializer directly, matching the
      // non-null Boolean fields decoded with decodeBooleanElement. Every other entry except cards
      // goes through StoryDetailsBuilder.nullable.
      return  arrayOf(StoryDetailsBuilder.nullable(StringSerializer),TeltazaCartData.lazySerializers[1].value, BooleanSerializer, StoryDetailsBuilder.nullable(ui2.CtaComponentSerializer),StoryDetailsBuilder.nullable(StringSerializer),StoryDetailsBuilder.nullable(CheckoutCtaSerializer),StoryDetailsBuilder.nullable(PlaceOrderBodySerializer), BooleanSerializer, BooleanSerializer, BooleanSerializer,StoryDetailsBuilder.nullable(StringSerializer),
    )
    }

      override fun deserialize(decoder: Decoder): TeltazaCartData {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // one bit per element index, set when that element was read
        var bitMask0 = 0

        var fieldPageTitle: String? = null
        var fieldCards: List<TeltazaSectionState>? = null
        // The Boolean fields start at false, so an absent flag reaches the constructor as false,
        // while the nullable fields start at null.
        var fieldDeliverable: Boolean = false
        var fieldCta: app.navigation2.CtaComponent? = null
        var fieldWarningMessage: String? = null
        var fieldCheckoutCta: CheckoutCta? = null
        var fieldPlaceOrderBody: PlaceOrderBody? = null
        var fieldIsStoreInvalid: Boolean = false
        var fieldIsAllItemsInactive: Boolean = false
        var fieldIsCartInvalid: Boolean = false
        var fieldInactiveMessage: String? = null
        var claim = true

        while (claim) {
            // The value -1 ends the loop, and any index above 10 or any other negative value
            // throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> claim = false
                0 -> {
                    fieldPageTitle = composite.decodeNullableSerializableElement(descriptor,0, StringSerializer,  fieldPageTitle) as String?
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    // The result is cast to List<TeltazaSectionState> without a runtime check of
                    // the element type, so the element types rest on the serializer held at
                    // lazySerializers[1].
                    fieldCards = composite.decodeSerializableElement(descriptor,1, TeltazaCartData.lazySerializers[1].value,  fieldCards) as List<TeltazaSectionState>
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    // decodeBooleanElement takes no earlier value, so a repeated key keeps the
                    // last one read.
                    fieldDeliverable = composite.decodeBooleanElement(descriptor,2)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    fieldCta = composite.decodeNullableSerializableElement(descriptor,3, ui2.CtaComponentSerializer,  fieldCta) as app.navigation2.CtaComponent?
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    fieldWarningMessage = composite.decodeNullableSerializableElement(descriptor,4, StringSerializer,  fieldWarningMessage) as String?
                    bitMask0 = bitMask0 or 0x00000010
                }
                5 -> {
                    fieldCheckoutCta = composite.decodeNullableSerializableElement(descriptor,5, CheckoutCtaSerializer,  fieldCheckoutCta) as CheckoutCta?
                    bitMask0 = bitMask0 or 0x00000020
                }
                6 -> {
                    fieldPlaceOrderBody = composite.decodeNullableSerializableElement(descriptor,6, PlaceOrderBodySerializer,  fieldPlaceOrderBody) as PlaceOrderBody?
                    bitMask0 = bitMask0 or 0x00000040
                }
                7 -> {
                    fieldIsStoreInvalid = composite.decodeBooleanElement(descriptor,7)
                    bitMask0 = bitMask0 or 0x00000080
                }
                8 -> {
                    fieldIsAllItemsInactive = composite.decodeBooleanElement(descriptor,8)
                    bitMask0 = bitMask0 or 0x00000100
                }
                9 -> {
                    fieldIsCartInvalid = composite.decodeBooleanElement(descriptor,9)
                    bitMask0 = bitMask0 or 0x00000200
                }
                10 -> {
                    fieldInactiveMessage = composite.decodeNullableSerializableElement(descriptor,10, StringSerializer,  fieldInactiveMessage) as String?
                    bitMask0 = bitMask0 or 0x00000400
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Mask and values go in together. Input holding only page_title and is_cart_invalid gives
        // 0x001 or 0x200 = 0x201, with cards still null and the other flags false.
        return TeltazaCartData(
            bitMask0,
             fieldPageTitle,
             fieldCards,
             fieldDeliverable,
             fieldCta,
             fieldWarningMessage,
             fieldCheckoutCta,
             fieldPlaceOrderBody,
             fieldIsStoreInvalid,
             fieldIsAllItemsInactive,
             fieldIsCartInvalid,
             fieldInactiveMessage,
        )
    }

      override fun serialize(encoder: Encoder, value: TeltazaCartData) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val output = composite
        val self = value

        if((output.shouldEncodeElementDefault(descriptor, 0)) || (self.pageTitle != null)) {
           composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, self.pageTitle)
        }

        // The comparison uses list equality, so any empty list counts as the default and is
        // skipped, while a list with one section is written.
        if((output.shouldEncodeElementDefault(descriptor, 1)) || (self.cards != emptyList<TeltazaSectionState>())) {
           // The cast gives the lazily held serializer the
           // SerializationStrategy<List<TeltazaSectionState>> type that encodeSerializableElement
           // needs for self.cards.
           composite.encodeSerializableElement(descriptor, 1, TeltazaCartData.lazySerializers[1].value as SerializationStrategy<List<TeltazaSectionState>>, self.cards)
        }

        // The deliverable flag is written only when it is true or when defaults are requested.
        // With default settings and all four flags false, none of indices 2, 7, 8 and 9 appears in
        // the output.
        if((output.shouldEncodeElementDefault(descriptor, 2)) || (self.deliverable != false)) {
           composite.encodeBooleanElement(descriptor, 2, self.deliverable)
        }

        if((output.shouldEncodeElementDefault(descriptor, 3)) || (self.cta != null)) {
           composite.encodeNullableSerializableElement(descriptor, 3, ui2.CtaComponentSerializer, self.cta)
        }

        if((output.shouldEncodeElementDefault(descriptor, 4)) || (self.warningMessage != null)) {
           composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, self.warningMessage)
        }

        if((output.shouldEncodeElementDefault(descriptor, 5)) || (self.checkoutCta != null)) {
           composite.encodeNullableSerializableElement(descriptor, 5, CheckoutCtaSerializer, self.checkoutCta)
        }

        if((output.shouldEncodeElementDefault(descriptor, 6)) || (self.placeOrderBody != null)) {
           composite.encodeNullableSerializableElement(descriptor, 6, PlaceOrderBodySerializer, self.placeOrderBody)
        }

        if((output.shouldEncodeElementDefault(descriptor, 7)) || (self.isStoreInvalid != false)) {
           composite.encodeBooleanElement(descriptor, 7, self.isStoreInvalid)
        }

        if((output.shouldEncodeElementDefault(descriptor, 8)) || (self.isAllItemsInactive != false)) {
           composite.encodeBooleanElement(descriptor, 8, self.isAllItemsInactive)
        }

        if((output.shouldEncodeElementDefault(descriptor, 9)) || (self.isCartInvalid != false)) {
           composite.encodeBooleanElement(descriptor, 9, self.isCartInvalid)
        }

        if((output.shouldEncodeElementDefault(descriptor, 10)) || (self.inactiveMessage != null)) {
           composite.encodeNullableSerializableElement(descriptor, 10, StringSerializer, self.inactiveMessage)
        }
        composite.endStructure(descriptor)
    }

}
