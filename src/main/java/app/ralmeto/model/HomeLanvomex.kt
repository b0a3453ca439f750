/*
 * Wraps a HomeLanvomexPayload as a Pine subtype whose equality is decided by that payload.
 */
package app.ralmeto.model

data class HomeLanvomex(val payload: HomeLanvomexPayload) : Pine()
