/*
 * Declares the serializable data of a cart page, mapped from snake_case keys through SerialName.
 * page_title, service_type, currency, sections and place_order_body have no default and must be
 * present in the input, while every other property falls back to null, an empty list, 0, or
 * "living". Elements of sections and cart_sections are marked Contextual, so their serializer is
 * looked up at runtime in the format's serializers module. place_order_body is kept as a raw
 * JsonObject rather than a typed model. bottomCta derives one call-to-action from either the
 * legacy bottom_cta or the footer.
 */
package dralarix.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import cart.AstroAddOnPayload
import cart.AstroOfferPayload

/**
 * Properties with defaults may be missing from the input. For example, a payload without form_type
 * decodes with formType "living", and one without store_close_epoch gets 0.
 */
@Serializable
data class DralaRixData(
    @SerialName("page_title") val pageTitle: String,
    @SerialName("service_type") val serviceType: String,
    val currency: CartCurrency,
    val sections: List<@Contextual Any?>,
    @SerialName("package_info") val packageInfo: CartPackageInfo? = null,
    @SerialName("special_suggestions") val specialSuggestions: CartSpecialSuggestions? = null,
    @SerialName("offers_coupons") val offersCoupons: CartOffersCoupons? = null,
    @SerialName("astro_offer") val astroOffer: AstroOfferPayload? = null,
    @SerialName("astro_addon") val astroAddon: AstroAddOnPayload? = null,
    @SerialName("add_on_sections") val addOnSections: List<CartAddOnSection> = emptyList(),
    @SerialName("cart_sections") val cartSections: List<@Contextual Any?>? = null,
    @SerialName("favorite_offerings") val favoriteOfferings: CartFavoriteOfferings? = null,
    @SerialName("tip_section") val tipSection: CartTipSection? = null,
    @SerialName("bill_details") val billDetails: CartBillDetails? = null,
    @SerialName("faq_section") val faqSection: CartFaqSection? = null,
    @SerialName("warning_message") val warningMessage: String? = null,
    @SerialName("multi_add_exceed_warning_message")
    val multiAddExceedWarningMessage: String? = null,
    @SerialName("store_close_epoch") val storeCloseEpoch: Long = 0L,
    @SerialName("bottom_cta")
    val bottomCtaLegacy: CartBottomCta? = null,
    val footer: CartFooter? = null,
    @SerialName("place_order_body") val placeOrderBody: JsonObject,
    @SerialName("form_type") val formType: String = "living"
) {
    // Falls back to the footer's primary CTA, then to an empty CTA
    val bottomCta: CartBottomCta
        get() = this.bottomCtaLegacy
            ?: this.footer?.let {
                // Maps the primary CTA's subtitle text to the first argument, subText text to the
                // second and title text to the third. A footer whose primary CTA has title "Pay"
                // and no subtitle gives CartBottomCta("", null, "Pay").
                CartBottomCta(
                    it.primaryCta?.subtitle?.text ?: "",
                    it.primaryCta?.subText?.text,
                    it.primaryCta?.title?.text ?: ""
                )
            }
            ?: CartBottomCta("", null, "")
}
