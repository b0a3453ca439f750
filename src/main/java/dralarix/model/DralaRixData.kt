package dralarix.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import cart.AstroAddOnPayload
import cart.AstroOfferPayload

@Serializable
data class DralaRixData(
    val pageTitle: String,
    val serviceType: String,
    val currency: CartCurrency,
    val sections: List<@Contextual Any?>,
    val packageInfo: CartPackageInfo? = null,
    val specialSuggestions: CartSpecialSuggestions? = null,
    val offersCoupons: CartOffersCoupons? = null,
    val astroOffer: AstroOfferPayload? = null,
    val astroAddon: AstroAddOnPayload? = null,
    val addOnSections: List<CartAddOnSection> = emptyList(),
    val cartSections: List<@Contextual Any?>? = null,
    val favoriteOfferings: CartFavoriteOfferings? = null,
    val tipSection: CartTipSection? = null,
    val billDetails: CartBillDetails? = null,
    val faqSection: CartFaqSection? = null,
    val warningMessage: String? = null,
    @SerialName("multi_add_exceed_warning_message")
    val multiAddExceedWarningMessage: String? = null,
    val storeCloseEpoch: Long = 0L,
    @SerialName("bottom_cta")
    val bottomCtaLegacy: CartBottomCta? = null,
    val footer: CartFooter? = null,
    val placeOrderBody: JsonObject,
    val formType: String = "living"
) {
    // Falls back to the footer's primary CTA, then to an empty CTA
    val bottomCta: CartBottomCta
        get() = this.bottomCtaLegacy
            ?: this.footer?.let {
                // Recomputed on every access. Example: a primaryCta with subtitle "Pay", no
                // subText and no title gives CartBottomCta("Pay", null, ""). Missing texts in the
                // first and third arguments become empty strings.
                CartBottomCta(
                    it.primaryCta?.subtitle?.text ?: "",
                    it.primaryCta?.subText?.text,
                    it.primaryCta?.title?.text ?: ""
                )
            }
            ?: CartBottomCta("", null, "")
}
