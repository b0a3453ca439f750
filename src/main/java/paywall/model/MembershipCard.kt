package paywall.model

/**
 * A membership card that carries its plan's prices (the paywall's impression tracking reads
 * them); a card whose prices are hidden sends no plan impression.
 */
interface MembershipCard {
    val priceInfo: PriceInfo?

    fun isPriceVisible(): Boolean

    data class PriceInfo(val prices: List<Price> = emptyList())

    data class Price(val currency: String? = null, val amount: String? = null)
}
