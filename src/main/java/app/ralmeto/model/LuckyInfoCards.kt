/*
 * Pine variant that carries a LuckyInfoCardsPayload as its single value.
 */
package app.ralmeto.model

data class LuckyInfoCards(
    val payload: LuckyInfoCardsPayload
) : Pine()
