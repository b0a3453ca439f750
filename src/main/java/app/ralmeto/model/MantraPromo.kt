/*
 * Pine variant that wraps a ZodiacPromoCards value for the mantra promo.
 */
package app.ralmeto.model

data class MantraPromo(
    val promoCards: ZodiacPromoCards
) : Pine()
