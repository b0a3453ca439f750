/*
 * Wraps ZodiacPromoCards in promoCards as a Pine subtype.
 */
package app.ralmeto.model

data class PoojaPromo(
    val promoCards: ZodiacPromoCards
) : Pine()
