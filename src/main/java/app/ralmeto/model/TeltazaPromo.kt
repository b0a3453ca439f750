/*
 * Wraps ZodiacPromoCards as a Pine through its one promoCards property.
 */
package app.ralmeto.model

data class TeltazaPromo(
    val promoCards: ZodiacPromoCards
) : Pine()
