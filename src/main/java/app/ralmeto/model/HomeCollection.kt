/*
 * Wraps a HomeCollectionPayload as a Pine with one payload property.
 */
package app.ralmeto.model

data class HomeCollection(
    val payload: HomeCollectionPayload
) : Pine()
