/*
 * Wraps an ObjectivesCardsPayload as a Pine subtype, with no serialization annotation.
 */
package app.ralmeto.model

data class ObjectivesCards(
    val payload: ObjectivesCardsPayload
) : Pine()
