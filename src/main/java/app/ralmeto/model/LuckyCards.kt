/*
 * Wraps a LuckyCardsPayload as a Pine subtype with data-class value equality.
 */
package app.ralmeto.model

data class LuckyCards(val payload: LuckyCardsPayload) : Pine()
