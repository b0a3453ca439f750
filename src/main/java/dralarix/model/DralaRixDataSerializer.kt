/*
 * Converts DralaRixData to and from a flat structure of 22 named elements: the cart page's title,
 * service type, currency, field sets, optional cart panels, tip and bill data, warnings, store
 * close time, call-to-action, footer, order body and form type. serialize always writes the five
 * required elements and writes each optional one only when it differs from its default or the
 * encoder asks for defaults. deserialize starts every optional local at that same default and
 * fills the locals as elements arrive, in any order. It marks each index in a bit set and rejects
 * input that lacks any required element before building the result.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import cart.AstroAddOnPayload
import cart.AstroOfferPayload
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonObject

/**
 * Hand-written serializer for DralaRixData; element indexes 0 to 21 tie descriptor,
 * childSerializers, serialize and deserialize together, so all four must change together.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DralaRixDataSerializer : GeneratedSerializer<DralaRixData> {
    /**
     * The element order fixes each index; isOptional false marks the five elements that
     * deserialize insists on, and every optional element has a matching default there.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fennevia.features.dralarix.model.DralaRixData") {
            element("page_title", String.serializer().descriptor, isOptional = false)
            element("service_type", String.serializer().descriptor, isOptional = false)
            element("currency", CartCurrency.serializer().descriptor, isOptional = false)
            // sections and add_on_sections share cartFieldSetSerializer, so both decode to
            // List<TypeField>; only sections is required, while add_on_sections defaults to an
            // empty list.
            element("sections", cartFieldSetSerializer().descriptor, isOptional = false)
            element("package_info", CartPackageInfo.serializer().nullable.descriptor, isOptional = true)
            element("special_suggestions", CartSpecialSuggestions.serializer().nullable.descriptor, isOptional = true)
            element("offers_coupons", CartOffersCoupons.serializer().nullable.descriptor, isOptional = true)
            element("astro_offer", AstroOfferPayload.serializer().nullable.descriptor, isOptional = true)
            element("astro_addon", AstroAddOnPayload.serializer().nullable.descriptor, isOptional = true)
            element("add_on_sections", cartFieldSetSerializer().descriptor, isOptional = true)
            element("cart_sections", ListSerializer(CartSectionsPayload.serializer()).nullable.descriptor, isOptional = true)
            element("favorite_offerings", CartFavoriteOfferings.serializer().nullable.descriptor, isOptional = true)
            element("tip_section", CartTipSection.serializer().nullable.descriptor, isOptional = true)
            element("bill_details", CartBillDetails.serializer().nullable.descriptor, isOptional = true)
            element("faq_section", CartFaqSection.serializer().nullable.descriptor, isOptional = true)
            element("warning_message", String.serializer().nullable.descriptor, isOptional = true)
            element("multi_add_exceed_warning_msg", String.serializer().nullable.descriptor, isOptional = true)
            // store_close_epoch is a non-nullable Long, so its absence means 0L rather than null.
            element("store_close_epoch", Long.serializer().descriptor, isOptional = true)
            element("bottom_cta", CartBottomCta.serializer().nullable.descriptor, isOptional = true)
            element("footer", CartFooter.serializer().nullable.descriptor, isOptional = true)
            // place_order_body is kept as a raw JsonObject, so its contents pass through without a
            // typed model.
            element("place_order_body", JsonObject.serializer().descriptor, isOptional = false)
            // form_type is optional, and its default is "living" on both the encode and the decode
            // side.
            element("form_type", String.serializer().descriptor, isOptional = true)
        }

    /**
     * Entries line up with descriptor indexes 0 to 21, and the nullable wrappers match the
     * elements declared with nullable descriptors.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        CartCurrency.serializer(),
        cartFieldSetSerializer(),
        CartPackageInfo.serializer().nullable,
        CartSpecialSuggestions.serializer().nullable,
        CartOffersCoupons.serializer().nullable,
        AstroOfferPayload.serializer().nullable,
        AstroAddOnPayload.serializer().nullable,
        cartFieldSetSerializer(),
        ListSerializer(CartSectionsPayload.serializer()).nullable,
        CartFavoriteOfferings.serializer().nullable,
        CartTipSection.serializer().nullable,
        CartBillDetails.serializer().nullable,
        CartFaqSection.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer(),
        CartBottomCta.serializer().nullable,
        CartFooter.serializer().nullable,
        JsonObject.serializer(),
        String.serializer(),
    )

    /**
     * Indexes 0 to 3 and 20 are always written; every other element passes a
     * shouldEncodeElementDefault-or-non-default check first.
     */
    override fun serialize(encoder: Encoder, value: DralaRixData) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.pageTitle)
            encodeStringElement(descriptor, 1, value.serviceType)
            encodeSerializableElement(descriptor, 2, CartCurrency.serializer(), value.currency)
            encodeSerializableElement(descriptor, 3, cartFieldSetSerializer(), value.sections)
            // Unless the encoder asks for defaults, a null packageInfo is omitted rather than
            // written as an explicit null; the nullable elements below follow the same pattern.
            if (shouldEncodeElementDefault(descriptor, 4) || value.packageInfo != null) {
                encodeNullableSerializableElement(descriptor, 4, CartPackageInfo.serializer(), value.packageInfo)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.specialSuggestions != null) {
                encodeNullableSerializableElement(descriptor, 5, CartSpecialSuggestions.serializer(), value.specialSuggestions)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.offersCoupons != null) {
                encodeNullableSerializableElement(descriptor, 6, CartOffersCoupons.serializer(), value.offersCoupons)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.astroOffer != null) {
                encodeNullableSerializableElement(descriptor, 7, AstroOfferPayload.serializer(), value.astroOffer)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.astroAddon != null) {
                encodeNullableSerializableElement(descriptor, 8, AstroAddOnPayload.serializer(), value.astroAddon)
            }
            // List equality means any empty addOnSections is skipped, whatever list class holds
            // it, which matches the emptyList() start value in deserialize.
            if (shouldEncodeElementDefault(descriptor, 9) || value.addOnSections != emptyList<Any>()) {
                encodeSerializableElement(descriptor, 9, cartFieldSetSerializer(), value.addOnSections)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.cartSections != null) {
                encodeNullableSerializableElement(descriptor, 10, ListSerializer(CartSectionsPayload.serializer()), value.cartSections)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.favoriteOfferings != null) {
                encodeNullableSerializableElement(descriptor, 11, CartFavoriteOfferings.serializer(), value.favoriteOfferings)
            }
            if (shouldEncodeElementDefault(descriptor, 12) || value.tipSection != null) {
                encodeNullableSerializableElement(descriptor, 12, CartTipSection.serializer(), value.tipSection)
            }
            if (shouldEncodeElementDefault(descriptor, 13) || value.billDetails != null) {
                encodeNullableSerializableElement(descriptor, 13, CartBillDetails.serializer(), value.billDetails)
            }
            if (shouldEncodeElementDefault(descriptor, 14) || value.faqSection != null) {
                encodeNullableSerializableElement(descriptor, 14, CartFaqSection.serializer(), value.faqSection)
            }
            if (shouldEncodeElementDefault(descriptor, 15) || value.warningMessage != null) {
                encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.warningMessage)
            }
            if (shouldEncodeElementDefault(descriptor, 16) || value.multiAddExceedWarningMsg != null) {
                encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.multiAddExceedWarningMsg)
            }
            // A storeCloseEpoch of 0 is omitted, and deserialize restores it as 0L.
            if (shouldEncodeElementDefault(descriptor, 17) || value.storeCloseEpoch != 0L) {
                encodeLongElement(descriptor, 17, value.storeCloseEpoch)
            }
            if (shouldEncodeElementDefault(descriptor, 18) || value.bottomCta != null) {
                encodeNullableSerializableElement(descriptor, 18, CartBottomCta.serializer(), value.bottomCta)
            }
            if (shouldEncodeElementDefault(descriptor, 19) || value.footer != null) {
                encodeNullableSerializableElement(descriptor, 19, CartFooter.serializer(), value.footer)
            }
            // placeOrderBody is required, so it is written unconditionally.
            encodeSerializableElement(descriptor, 20, JsonObject.serializer(), value.placeOrderBody)
            // Only a form type other than "living" is written; for example, "living" is omitted
            // and reads back as "living" from the local's start value.
            if (shouldEncodeElementDefault(descriptor, 21) || value.formType != "living") {
                encodeStringElement(descriptor, 21, value.formType)
            }
        }
    }

    /**
     * Required locals start as null so that an absent one can be detected; optional ones start at
     * the same defaults serialize compares against, so an omitted element reads back unchanged.
     */
    override fun deserialize(decoder: Decoder): DralaRixData {
        var pageTitle: String? = null
        var serviceType: String? = null
        var currency: CartCurrency? = null
        var sections: List<TypeField>? = null
        var packageInfo: CartPackageInfo? = null
        var specialSuggestions: CartSpecialSuggestions? = null
        var offersCoupons: CartOffersCoupons? = null
        var astroOffer: AstroOfferPayload? = null
        var astroAddon: AstroAddOnPayload? = null
        // addOnSections is non-nullable, so an absent add_on_sections yields an empty list, never
        // null.
        var addOnSections: List<TypeField> = emptyList()
        var cartSections: List<CartSectionsPayload>? = null
        var favoriteOfferings: CartFavoriteOfferings? = null
        var tipSection: CartTipSection? = null
        var billDetails: CartBillDetails? = null
        var faqSection: CartFaqSection? = null
        var warningMessage: String? = null
        var multiAddExceedWarningMsg: String? = null
        var storeCloseEpoch = 0L
        var bottomCta: CartBottomCta? = null
        var footer: CartFooter? = null
        var placeOrderBody: JsonObject? = null
        var formType = "living"
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> pageTitle = decodeStringElement(descriptor, index)
                    1 -> serviceType = decodeStringElement(descriptor, index)
                    2 -> currency = decodeSerializableElement(descriptor, index, CartCurrency.serializer(), currency)
                    3 -> sections = decodeSerializableElement(descriptor, index, cartFieldSetSerializer(), sections)
                    4 -> packageInfo = decodeNullableSerializableElement(descriptor, index, CartPackageInfo.serializer(), packageInfo)
                    5 -> specialSuggestions = decodeNullableSerializableElement(descriptor, index, CartSpecialSuggestions.serializer(), specialSuggestions)
                    6 -> offersCoupons = decodeNullableSerializableElement(descriptor, index, CartOffersCoupons.serializer(), offersCoupons)
                    7 -> astroOffer = decodeNullableSerializableElement(descriptor, index, AstroOfferPayload.serializer(), astroOffer)
                    8 -> astroAddon = decodeNullableSerializableElement(descriptor, index, AstroAddOnPayload.serializer(), astroAddon)
                    9 -> addOnSections = decodeSerializableElement(descriptor, index, cartFieldSetSerializer(), addOnSections)
                    10 -> cartSections = decodeNullableSerializableElement(descriptor, index, ListSerializer(CartSectionsPayload.serializer()), cartSections)
                    11 -> favoriteOfferings = decodeNullableSerializableElement(descriptor, index, CartFavoriteOfferings.serializer(), favoriteOfferings)
                    12 -> tipSection = decodeNullableSerializableElement(descriptor, index, CartTipSection.serializer(), tipSection)
                    13 -> billDetails = decodeNullableSerializableElement(descriptor, index, CartBillDetails.serializer(), billDetails)
                    14 -> faqSection = decodeNullableSerializableElement(descriptor, index, CartFaqSection.serializer(), faqSection)
                    15 -> warningMessage = decodeNullableSerializableElement(descriptor, index, String.serializer(), warningMessage)
                    16 -> multiAddExceedWarningMsg = decodeNullableSerializableElement(descriptor, index, String.serializer(), multiAddExceedWarningMsg)
                    17 -> storeCloseEpoch = decodeLongElement(descriptor, index)
                    18 -> bottomCta = decodeNullableSerializableElement(descriptor, index, CartBottomCta.serializer(), bottomCta)
                    19 -> footer = decodeNullableSerializableElement(descriptor, index, CartFooter.serializer(), footer)
                    20 -> placeOrderBody = decodeSerializableElement(descriptor, index, JsonObject.serializer(), placeOrderBody)
                    21 -> formType = decodeStringElement(descriptor, index)
                    else -> throw UnknownFieldException(index)
                }
                // Each handled index sets bit 1 shl index; for example, place_order_body at index
                // 20 sets 0x100000. DECODE_DONE leaves the loop before this line and unknown
                // indexes throw first, so only indexes 0 to 21 reach it.
                seen = seen or (1 shl index)
            }
        }

        // page_title, service_type, currency, sections and place_order_body have no defaults
        if ((seen and 0x10000F) != 0x10000F) {
            // The exception names, by their descriptor names, the mask bits that are absent from
            // seen.
            throwMissingFieldException(seen, 0x10000F, descriptor)
        }

        // requireNotNull on the five required values cannot fail here, because the bit check above
        // already proved that each of them was decoded.
        return DralaRixData(
            pageTitle = requireNotNull(pageTitle),
            serviceType = requireNotNull(serviceType),
            currency = requireNotNull(currency),
            sections = requireNotNull(sections),
            packageInfo = packageInfo,
            specialSuggestions = specialSuggestions,
            offersCoupons = offersCoupons,
            astroOffer = astroOffer,
            astroAddon = astroAddon,
            addOnSections = addOnSections,
            cartSections = cartSections,
            favoriteOfferings = favoriteOfferings,
            tipSection = tipSection,
            billDetails = billDetails,
            faqSection = faqSection,
            warningMessage = warningMessage,
            multiAddExceedWarningMsg = multiAddExceedWarningMsg,
            storeCloseEpoch = storeCloseEpoch,
            bottomCta = bottomCta,
            footer = footer,
            placeOrderBody = requireNotNull(placeOrderBody),
            formType = formType,
        )
    }
}
