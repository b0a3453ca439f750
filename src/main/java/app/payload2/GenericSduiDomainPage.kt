/*
 * Holds one page's state: an untyped ordered card list, a last-page flag, order and store
 * identifiers, an optional footer, and flags and texts for inactive or expired states.
 */
package app.payload2

data class GenericSduiDomainPage(
    val id: String,
    val cards: List<Any>,
    val isLastPage: Boolean,
    val orderId: String,
    val resolvedStoreId: String,
    val footer: PageFooter?,
    val closeButton: Boolean,
    val isActive: Boolean,
    val isExpired: Boolean,
    val bookingClosedText: String,
    val inactiveCtaText: String,
    val inactiveCtaDeeplink: String,
) {
    /**
     * Returns a new page with the given cards and last-page flag and every other field copied
     * over; the receiver itself is not changed.
     */
    fun withCards(newCards: List<Any>, newIsLastPage: Boolean) = GenericSduiDomainPage(
        id = id,
        cards = newCards,
        isLastPage = newIsLastPage,
        orderId = orderId,
        resolvedStoreId = resolvedStoreId,
        footer = footer,
        closeButton = closeButton,
        isActive = isActive,
        isExpired = isExpired,
        bookingClosedText = bookingClosedText,
        inactiveCtaText = inactiveCtaText,
        inactiveCtaDeeplink = inactiveCtaDeeplink,
    )
}
