/*
 * Wraps a HomeNavBarPayload in a Pine subtype, usable wherever Pine is expected.
 */
package app.ralmeto.model

data class HomeNavBar(val payload: HomeNavBarPayload) : Pine()
